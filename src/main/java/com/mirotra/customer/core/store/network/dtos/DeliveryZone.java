package com.mirotra.customer.core.store.network.dtos;

import android.location.Location;

import com.mirotra.customer.core.common.models.Coordinates;

import java.util.List;

/** An area a store delivers to: a circle of radius metres around a centre. */
public class DeliveryZone {
    public Coordinates center;
    public double radius;

    public boolean contains(Coordinates point) {
        float[] distance = new float[1];
        Location.distanceBetween(center.latitude, center.longitude, point.latitude, point.longitude, distance);
        return distance[0] <= radius;
    }

    /** The first zone that holds the point; null when none does or the point is unknown. */
    public static DeliveryZone findZone(Coordinates point, List<DeliveryZone> zones) {
        if (point == null || zones == null) {
            return null;
        }
        for (DeliveryZone zone : zones) {
            if (zone.contains(point)) {
                return zone;
            }
        }
        return null;
    }
}
