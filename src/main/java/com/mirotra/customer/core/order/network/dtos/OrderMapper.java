/*
 * Turns a server OrderResponse into a new Order by letting Order.update copy its fields.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.mirotra.customer.core.order.vo.Order;

public class OrderMapper {
    public Order toOrder(OrderResponse response) {
        Order order = new Order();
        order.update(response);
        return order;
    }
}
