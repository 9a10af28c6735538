/*
 * Serves the customer's Profile from ProfileApi, keeping the last fetched one in a volatile field
 * and reusing it unless a refresh is asked.
 */
package com.mirotra.customer.core.profile.model;

import com.mirotra.customer.core.profile.network.ProfileApi;
import com.mirotra.customer.core.profile.network.dtos.Profile;

import rx.Observable;
import profiles.ProfileResult;

public class ProfileManager {
    private final ProfileApi api;
    private volatile Profile profile;

    public ProfileManager(ProfileApi api) {
        this.api = api;
    }

    /** The customer's Profile; refresh asks the server rather than a kept copy. */
    public Observable loadProfile(boolean refresh) {
        // A single read, so the null check and the answer use the same profile even if another
        // thread writes meanwhile.
        Profile kept = profile;
        if (!refresh && kept != null) {
            return Observable.just(kept);
        }
        return api.getProfile().map(result -> profile = ((ProfileResult) result).profile);
    }
}
