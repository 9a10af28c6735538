package com.mirotra.customer.core.order.network.dtos;

import java.math.BigDecimal;

/** A tip a store offers, in percent of the order's subtotal. */
public class TipDto {
    public BigDecimal percent;
    public boolean selected;
}
