/*
 * Wraps the items list of an OrderResponseDto; the list is shared, not copied, and a null response
 * throws.
 */
package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderResponseDto;

import java.util.List;

/** The items of a placed order. */
public class OrderItemVo {
    public final List<OrderItemDto> items;

    public OrderItemVo(OrderResponseDto response) {
        this.items = response.items;
    }
}
