package com.mirotra.customer.core.profile.network;

import ni.i_2;

public class ProfileApi {
    /** The ProfileResult of the logged-in customer. */
    public i_2 getProfile() {
        throw new UnsupportedOperationException("server: next phase");
    }
}
