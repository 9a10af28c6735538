package com.mirotra.customer.core.order.network.dtos;

import java.util.List;

/** A group of order lines, as the items screen hands them back. */
public class OrderItemsDto {
    public List<OrderItemDto> items;
}
