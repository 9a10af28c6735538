package com.mirotra.customer.core.auth;

import android.content.Context;
import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;

public final class AuthHelper {
    private static final String PREFS = "auth";
    private static final String KEY_TOKEN = "token";

    private AuthHelper() {
    }

    /** Logged in while a session token is stored. */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(Application.getAppContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null));
    }
}
