/*
 * Carries the server's fields for an existing order; Order.update copies all of them except
 * payment, which stays only here.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.mirotra.customer.core.order.vo.OrderInfo;
import com.mirotra.customer.core.payment.models.PaymentInfo;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.util.Date;
import java.util.List;

/** An existing order as the server returns it. */
public class OrderResponse {
    public String id;
    public String title;
    public TipsDto store;
    public OrderInfo info;
    public List<OrderItemDto> items;
    public Date scheduledDate;
    /**
     * Only one of the conditions Order.isReorderable checks; the order also needs items.
     */
    public boolean reorderable;
    public PaymentInfo payment;
}
