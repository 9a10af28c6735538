package com.mirotra.customer.core.common.application;

import android.content.SharedPreferences;

import app.config.AppBuildConfig;
import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.List;

/**
 * The server the app talks to. Its address is a setting that defaults to the build's
 * API_BASE_URL; the host of that address is the API host.
 */
public class Environment {

    private static final String API_BASE_URL = "api_base_url";

    private final SharedPreferences settings;

    Environment(SharedPreferences settings) {
        this.settings = settings;
    }

    public String getApiBaseUrl() {
        return settings.getString(API_BASE_URL, AppBuildConfig.API_BASE_URL);
    }

    public void setApiBaseUrl(String url) {
        settings.edit().putString(API_BASE_URL, url).apply();
    }

    public List<String> getApiHosts() {
        return Collections.singletonList(HttpUrl.get(getApiBaseUrl()).host());
    }
}
