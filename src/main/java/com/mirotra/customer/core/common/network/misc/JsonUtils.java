package com.mirotra.customer.core.common.network.misc;

import com.google.gson.Gson;

/**
 * The one Gson the app reads and writes the server's JSON with.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
