package com.mirotra.customer.core.order.model;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import menu.MenuItem;

/** The orders kept on the device, by id. */
public class LocalOrderRepository {
    private final Map<String, OrderDto> orders = new ConcurrentHashMap<>();

    public OrderDto getOrder(String orderId) {
        return orderId != null ? orders.get(orderId) : null;
    }

    void put(OrderDto order) {
        orders.put(order.id, order);
    }

    void remove(String orderId) {
        if (orderId != null) {
            orders.remove(orderId);
        }
    }

    /** Adds the item to the stored order, in place of an item with the same id. */
    public void addOrderItem(OrderItemDto item, String orderId) {
        OrderDto order = getOrder(orderId);
        if (order == null) {
            return;
        }
        List<OrderItemDto> items = order.items != null ? new ArrayList<>(order.items) : new ArrayList<>();
        OrderItemDto existing = order.findItem(item.id);
        int index = existing != null ? items.indexOf(existing) : -1;
        if (index >= 0) {
            items.set(index, item);
        } else {
            items.add(item);
        }
        order.items = items;
    }

    /** The menu item ids of the order's items that the menu no longer holds. */
    public List<String> findInvalidItems(List menuItems, String orderId) {
        Set<String> menuIds = new HashSet<>();
        for (Object menuItem : menuItems) {
            menuIds.add(((MenuItem) menuItem).id);
        }
        List<String> missing = new ArrayList<>();
        OrderDto order = getOrder(orderId);
        if (order != null && order.items != null) {
            for (OrderItemDto item : order.items) {
                if (!menuIds.contains(item.menuItemId)) {
                    missing.add(item.menuItemId);
                }
            }
        }
        return missing;
    }

    /** The server's clock, as its last answer gave it. */
    public Calendar getServerTime() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(ApiClient.getInstance().getServerTimeMillis());
        return now;
    }
}
