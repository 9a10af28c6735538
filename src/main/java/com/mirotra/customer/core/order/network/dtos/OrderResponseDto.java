package com.mirotra.customer.core.order.network.dtos;

import java.util.List;

/** A placed order as the server returns it. */
public class OrderResponseDto {
    public List<OrderItemDto> items;
}
