package com.mirotra.customer.core.order.network.dtos;

/** The request to submit an order. */
public class OrderRequest {
    public final String id;

    public OrderRequest(String id) {
        this.id = id;
    }
}
