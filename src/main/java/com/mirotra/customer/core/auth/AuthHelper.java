package com.mirotra.customer.core.auth;

import com.mirotra.customer.core.common.network.ApiClient;

public final class AuthHelper {
    private AuthHelper() {
    }

    /** Logged in while the API client holds the customer's token. */
    public static boolean isLoggedIn() {
        return ApiClient.getInstance().getAuthToken() != null;
    }
}
