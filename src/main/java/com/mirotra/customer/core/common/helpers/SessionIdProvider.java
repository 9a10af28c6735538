package com.mirotra.customer.core.common.helpers;

import java.util.UUID;

/**
 * The id of this run of the app, made once and sent with each request to the API hosts.
 */
public class SessionIdProvider {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }
}
