package com.mirotra.customer.core.common.location;

import com.mirotra.customer.core.common.misc.SavedLocation;

public class LocationProvider {
    /** The customer's saved location, null for none. */
    public SavedLocation getSavedLocation() {
        throw new UnsupportedOperationException("not wired to the server yet");
    }
}
