/*
 * Holds a placed order for display, filled by copying an OrderResponse in update, which
 * OrderMapper calls on a new instance. isReorderable and getReorderItems both read the items
 * copied there.
 */
package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderResponse;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An existing order, as its status screen shows it. */
public class Order {
    public String id;
    public String title;
    public TipsDto store;
    public OrderInfo info;
    public List<OrderItemDto> items;
    public Date scheduledDate;
    private boolean reorderable;

    /** Takes the server's state of the order. */
    public void update(OrderResponse response) {
        id = response.id;
        title = response.title;
        store = response.store;
        info = response.info;
        // The list is shared with the response, not copied; getReorderItems makes the copy.
        items = response.items;
        scheduledDate = response.scheduledDate;
        reorderable = response.reorderable;
    }

    /**
     * True only when the server allowed a reorder and at least one item exists.
     */
    public boolean isReorderable() {
        return reorderable && items != null && !items.isEmpty();
    }

    public List<OrderItemDto> getReorderItems() {
        // Returns a new list each time, empty rather than null, so callers may change it without
        // touching items.
        return items != null ? new ArrayList<>(items) : new ArrayList<>();
    }
}
