package com.mirotra.customer.core.common.application;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Which hosts get the app's own headers and session handling (the API hosts), and the tenant
 * alias setting (none unless set).
 */
public class AppConfig {

    private static final String TENANT_ALIAS = "tenant_alias";

    private final SharedPreferences settings;
    private final Environment environment;

    AppConfig(SharedPreferences settings, Environment environment) {
        this.settings = settings;
        this.environment = environment;
    }

    public List<String> getAllowedHosts() {
        return environment.getApiHosts();
    }

    public String getTenantAlias() {
        return settings.getString(TENANT_ALIAS, null);
    }
}
