package com.mirotra.customer.core.store.network.dtos;

/** A venue the user picked: its id, address and location id. */
public class VenueDto {
    public String id;
    public String address;
    private String locationId;

    public String getLocationId() {
        return locationId;
    }
}
