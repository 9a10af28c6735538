package com.mirotra.customer.core.common.location;

import com.mirotra.customer.core.common.misc.SavedLocation;
import com.mirotra.customer.core.common.network.ApiClient;

import java.io.IOException;
import java.io.UncheckedIOException;

public class LocationProvider {
    /** The customer's saved location (of the profile, asked of the server at once), null for none. */
    public SavedLocation getSavedLocation() {
        try {
            return ApiClient.getInstance().call("GET", "/Profile/Location", null, true, null, SavedLocation.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
