package com.mirotra.customer.core.profile.network;

import com.mirotra.customer.core.common.network.ApiClient;

import ni.i_2;
import profiles.ProfileResult;

public class ProfileApi {
    /** The ProfileResult of the logged-in customer. */
    public i_2 getProfile() {
        return ApiClient.getInstance().observe("GET", "/Profile", null, true, null, ProfileResult.class);
    }
}
