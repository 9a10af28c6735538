package com.mirotra.customer.core.common.application;

import android.content.Context;

import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.order.network.dtos.OrderMapper;
import com.mirotra.customer.core.order.repository.OrderRepository;

import api.OrderApi;

public class Application extends android.app.Application {
    private static Application instance;
    private static AppComponent appComponent;

    private final OrderRepository orderRepository = new OrderRepository();
    private final OrderMapper orderMapper = new OrderMapper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent();
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public OrderRepository getOrderRepository() {
        return orderRepository;
    }

    public OrderMapper getOrderMapper() {
        return orderMapper;
    }

    public OrderApi getOrderApi() {
        return OrderApi.getInstance();
    }
}
