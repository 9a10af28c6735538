/*
 * Sets up the app's shared state when the process starts. onCreate opens the one settings file,
 * builds the Environment, the AppConfig and the AppComponent graph from it, and stores itself for
 * the static getters. Those getters give null until onCreate has run, so they must not be used
 * earlier. The order repository and mapper are made with the instance and live as long as it does.
 */
package com.mirotra.customer.core.common.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.application.dependencies.AppDependencies;
import com.mirotra.customer.core.order.network.dtos.OrderMapper;
import com.mirotra.customer.core.order.repository.OrderRepository;

import api.OrderApi;

/**
 * The app's Application (the manifest's android:name). Its settings live in one SharedPreferences
 * file: the server address (Environment), the tenant alias (AppConfig) and the selected store
 * (UserLocationManager).
 */
public class Application extends android.app.Application {

    private static final String SETTINGS = "settings";
    /** The customer's PIN in the settings; with one stored, the payment screen asks for it first. */
    public static final String PIN = "pin";

    private static Application instance;
    private static AppComponent appComponent;

    private Environment environment;
    private AppConfig config;

    private final OrderRepository orderRepository = new OrderRepository();
    private final OrderMapper orderMapper = new OrderMapper();

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static AppDependencies getDependencies() {
        return appComponent;
    }

    public static boolean isPinEnabled() {
        return getPin() != null;
    }

    public static String getPin() {
        // Reads the settings on each call, so a PIN saved or removed counts from the next call on;
        // null means none is stored.
        return instance.getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(PIN, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static getters work as soon as onCreate has begun.
        instance = this;
        SharedPreferences settings = getSharedPreferences(SETTINGS, MODE_PRIVATE);
        environment = new Environment(settings);
        config = new AppConfig(settings, environment);
        appComponent = new AppComponent(settings);
    }

    public Environment getEnvironment() {
        return environment;
    }

    public AppConfig getConfig() {
        return config;
    }

    public OrderRepository getOrderRepository() {
        return orderRepository;
    }

    public OrderMapper getOrderMapper() {
        return orderMapper;
    }

    /**
     * This is the shared OrderApi singleton, not an object owned by this Application.
     */
    public OrderApi getOrderApi() {
        return OrderApi.getInstance();
    }
}
