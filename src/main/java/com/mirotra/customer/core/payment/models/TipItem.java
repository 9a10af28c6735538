/*
 * Copies one TipDto's percent and selected flag into final fields for a single tip list row.
 */
package com.mirotra.customer.core.payment.models;

import com.mirotra.customer.core.order.network.dtos.TipDto;

import java.math.BigDecimal;

/** One row of the tip list. */
public class TipItem {
    public final BigDecimal percent;
    public final boolean selected;

    public TipItem(TipDto tip) {
        percent = tip.percent;
        selected = tip.selected;
    }
}
