package com.mirotra.customer.core.store.network.dtos;

import java.util.ArrayList;
import java.util.List;

public final class StoreMapper {
    private StoreMapper() {
    }

    /** The delivery zones of all the stores; with openOnly, closed stores' zones are left out. */
    public static List<DeliveryZone> toDeliveryZones(List<TipsDto> stores, boolean openOnly) {
        List<DeliveryZone> zones = new ArrayList<>();
        if (stores != null) {
            for (TipsDto store : stores) {
                if (!openOnly || !store.closed) {
                    zones.addAll(store.getDeliveryZones());
                }
            }
        }
        return zones;
    }
}
