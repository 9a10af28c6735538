package com.mirotra.customer.core.store.network.dtos;

import com.mirotra.customer.core.order.network.dtos.OrderDto;

/** A way of paying that a store offers. */
public class PaymentOption {
    public OrderDto.Channel channel;
    public boolean enabled;
}
