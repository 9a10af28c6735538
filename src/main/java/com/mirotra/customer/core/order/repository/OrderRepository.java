/*
 * Wraps three server calls on placed orders and holds one in-memory current order. Each call runs
 * ApiClient.getInstance().call inside ApiClient.background and returns an untyped Observable, so
 * callers cast what it emits: an OrderResponse, an OrderResult or a String. The current order is a
 * plain field with no server involvement; it is set, read and cleared only through its three
 * accessors.
 */
package com.mirotra.customer.core.order.repository;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderResponse;
import com.mirotra.customer.core.order.network.dtos.OrderResult;

import java.util.Collections;

import rx.Observable;

/** The customer's placed orders on the server, and the current order. */
public class OrderRepository {
    /**
     * Null until setCurrentOrder runs and again after clearCurrentOrder; nothing in this class
     * refreshes it from the server.
     */
    private OrderDto currentOrder;

    /** The order, an OrderResponse. */
    public Observable getOrder(String orderId) {
        return ApiClient.background(() -> ApiClient.getInstance().call("GET", "/Orders/" + orderId,
                null, true, orderId, OrderResponse.class));
    }

    /** An OrderResult. */
    public Observable rateOrder(String orderId, Integer rating) {
        return ApiClient.background(() -> ApiClient.getInstance().call("POST", "/Orders/" + orderId + "/Rate",
                Collections.singletonMap("rating", rating), true, orderId, OrderResult.class));
    }

    /** The server's notice. */
    public Observable cancelOrder(String orderId) {
        return ApiClient.background(() -> ApiClient.getInstance().call("POST", "/Orders/" + orderId + "/Cancel",
                Collections.emptyMap(), true, orderId, String.class));
    }

    public OrderDto getCurrentOrder() {
        return currentOrder;
    }

    public void clearCurrentOrder() {
        currentOrder = null;
    }

    public void setCurrentOrder(OrderDto order) {
        currentOrder = order;
    }
}
