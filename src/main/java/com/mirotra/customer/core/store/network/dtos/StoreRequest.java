package com.mirotra.customer.core.store.network.dtos;

import java.util.Date;

/** A search for the stores that deliver to a venue at a time. */
public class StoreRequest {
    public final String deliveryId;
    public final Date date;
    public final String locationId;

    public StoreRequest(String deliveryId, Date date, String locationId) {
        this.deliveryId = deliveryId;
        this.date = date;
        this.locationId = locationId;
    }
}
