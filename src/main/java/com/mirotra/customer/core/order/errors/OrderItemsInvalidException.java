package com.mirotra.customer.core.order.errors;

import java.util.List;

/** Items of the order that the store's menu no longer holds. */
public class OrderItemsInvalidException extends RuntimeException {
    public final List<String> itemIds;

    public OrderItemsInvalidException(List<String> itemIds) {
        super("invalid order items: " + itemIds);
        this.itemIds = itemIds;
    }
}
