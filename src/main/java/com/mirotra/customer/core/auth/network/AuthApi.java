/*
 * Refreshes the customer's tokens through the shared ApiClient. Each call posts the refresh token
 * the client already holds, so a token must be set first, and stores the answer on the client for
 * the requests that follow.
 */
package com.mirotra.customer.core.auth.network;

import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.auth.network.dto.AuthTokenDto;
import com.mirotra.customer.core.common.network.ApiClient;

import responses.ApiResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * The server's auth calls. Each refresh sends the stored refresh token and stores the new token
 * for the next calls.
 */
public class AuthApi {

    private final ApiClient client;

    public AuthApi(ApiClient client) {
        this.client = client;
    }

    public AuthToken refreshToken() throws IOException {
        AuthToken token = client.call("POST", "/Account/RefreshToken", refreshRequest(), false, null, AuthToken.class);
        // Reached only when the call succeeds, so a failing call leaves the old token in place.
        client.setAuthToken(token);
        return token;
    }

    public ApiResponse<AuthTokenDto> refreshSession() throws IOException {
        AuthTokenDto session = client.call("POST", "/Account/RefreshSession", refreshRequest(), false, null, AuthTokenDto.class);
        // The session answer carries only an access token, so the current refresh token is kept
        // with it.
        client.setAuthToken(new AuthToken(session.accessToken, client.getAuthToken().refreshToken));
        return new ApiResponse<>(session);
    }

    private Map<String, String> refreshRequest() {
        return Collections.singletonMap("refreshToken", client.getAuthToken().refreshToken);
    }
}
