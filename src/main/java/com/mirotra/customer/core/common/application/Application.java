package com.mirotra.customer.core.common.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application (the manifest's android:name). Its settings live in one SharedPreferences
 * file: the server address (Environment) and the tenant alias (AppConfig).
 */
public class Application extends android.app.Application {

    private static final String SETTINGS = "settings";

    private static Application instance;

    private Environment environment;
    private AppConfig config;

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences settings = getSharedPreferences(SETTINGS, MODE_PRIVATE);
        environment = new Environment(settings);
        config = new AppConfig(settings, environment);
    }

    public Environment getEnvironment() {
        return environment;
    }

    public AppConfig getConfig() {
        return config;
    }
}
