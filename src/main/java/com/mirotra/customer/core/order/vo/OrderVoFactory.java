/*
 * Builds an OrderVo through an instance method, passing the stored order, profile, fresh store and
 * cart token straight to the OrderVo constructor.
 */
package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.profile.network.dtos.Profile;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

public class OrderVoFactory {
    public OrderVo create(OrderDto orderDto, Profile profile, TipsDto store, String cartToken) {
        return new OrderVo(orderDto, profile, store, cartToken);
    }
}
