package com.mirotra.customer.core.store.network.dtos;

import java.math.BigDecimal;

/** A menu item's price with its modifiers, and the modifiers' part of it. */
public class PriceDto {
    public BigDecimal price;
    public BigDecimal modifiersPrice;
}
