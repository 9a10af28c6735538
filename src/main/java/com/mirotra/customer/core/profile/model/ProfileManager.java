package com.mirotra.customer.core.profile.model;

import com.mirotra.customer.core.profile.network.ProfileApi;
import com.mirotra.customer.core.profile.network.dtos.Profile;

import ni.i_2;
import profiles.ProfileResult;

public class ProfileManager {
    private final ProfileApi api;
    private volatile Profile profile;

    public ProfileManager(ProfileApi api) {
        this.api = api;
    }

    /** The customer's Profile; refresh asks the server rather than a kept copy. */
    public i_2 loadProfile(boolean refresh) {
        Profile kept = profile;
        if (!refresh && kept != null) {
            return i_2.n(kept);
        }
        return api.getProfile().o(result -> profile = ((ProfileResult) result).profile);
    }
}
