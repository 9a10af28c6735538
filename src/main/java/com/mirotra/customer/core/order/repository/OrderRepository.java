package com.mirotra.customer.core.order.repository;

import com.mirotra.customer.core.order.network.dtos.OrderDto;

import ni.e_2;
import ni.i_2;

/** The customer's placed orders on the server, and the current order. */
public class OrderRepository {
    private OrderDto currentOrder;

    /** The order, an OrderResponse. */
    public i_2 getOrder(String orderId) {
        throw new UnsupportedOperationException("server: next phase");
    }

    /** An OrderResult. */
    public i_2 rateOrder(String orderId, Integer rating) {
        throw new UnsupportedOperationException("server: next phase");
    }

    /** The server's notice. */
    public e_2 cancelOrder(String orderId) {
        throw new UnsupportedOperationException("server: next phase");
    }

    public void clearCurrentOrder() {
        currentOrder = null;
    }

    public void setCurrentOrder(OrderDto order) {
        currentOrder = order;
    }
}
