/*
 * A saved address that can be built from a saved location and turned into an order's delivery
 * address.
 */
package com.mirotra.customer.core.common.models;

import com.mirotra.customer.core.common.misc.SavedLocation;

/** One of the user's saved addresses. */
public class Address {
    private String id;
    public String street;
    public String city;
    private Coordinates coordinates;

    /**
     * Only street and coordinates come from the location; id and city stay null.
     */
    public Address(SavedLocation location) {
        this.street = location.address;
        this.coordinates = location.coordinates;
    }

    public String getId() {
        return id;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Copies each field across; the coordinates object is shared, not copied, so changing one
     * changes both.
     */
    public DeliveryAddress toDeliveryAddress() {
        DeliveryAddress deliveryAddress = new DeliveryAddress();
        deliveryAddress.addressId = id;
        deliveryAddress.street = street;
        deliveryAddress.city = city;
        deliveryAddress.coordinates = coordinates;
        return deliveryAddress;
    }
}
