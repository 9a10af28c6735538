package com.mirotra.customer.core.auth.network.dto;

/**
 * The signed-in user's tokens: token is sent as Auth, refreshToken gets a new one.
 */
public class AuthToken {
    public String token;
    public String refreshToken;

    public AuthToken(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }
}
