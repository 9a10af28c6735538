package com.mirotra.customer.core.auth.network.dto;

/**
 * The answer to a session refresh: the new session's access token.
 */
public class AuthTokenDto {
    public String accessToken;
}
