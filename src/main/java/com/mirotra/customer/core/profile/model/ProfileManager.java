package com.mirotra.customer.core.profile.model;

import ni.i_2;

public class ProfileManager {
    /** The customer's Profile; refresh asks the server rather than a kept copy. */
    public i_2 loadProfile(boolean refresh) {
        throw new UnsupportedOperationException("server: next phase");
    }
}
