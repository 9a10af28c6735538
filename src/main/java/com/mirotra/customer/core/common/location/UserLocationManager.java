package com.mirotra.customer.core.common.location;

import ni.i_2;

public class UserLocationManager {
    /** The id of the store the customer selected. */
    public i_2 getSelectedStoreId() {
        throw new UnsupportedOperationException("server: next phase");
    }

    /** The VenueDto the customer selected. */
    public i_2 getSelectedVenue() {
        throw new UnsupportedOperationException("server: next phase");
    }
}
