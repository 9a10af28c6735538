/*
 * Asks GET /Profile through the shared ApiClient for the logged-in customer's profile, parsed as a
 * ProfileResult.
 */
package com.mirotra.customer.core.profile.network;

import com.mirotra.customer.core.common.network.ApiClient;

import rx.Observable;
import profiles.ProfileResult;

public class ProfileApi {
    /** The ProfileResult of the logged-in customer. */
    public Observable getProfile() {
        return ApiClient.getInstance().observe("GET", "/Profile", null, true, null, ProfileResult.class);
    }
}
