package com.mirotra.customer.core.payment.models;

import com.mirotra.customer.core.common.models.ProcessorStatus;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

/** A payment method picked for an order: a channel, or a saved card on the store's processor. */
public class SelectedPaymentMethod {
    public OrderDto.Channel channel;
    public String currency;
    public String cardId;
    public ProcessorStatus processorStatus;

    public static SelectedPaymentMethod of(OrderDto.Channel channel, String currency) {
        SelectedPaymentMethod method = new SelectedPaymentMethod();
        method.channel = channel;
        method.currency = currency;
        return method;
    }
}
