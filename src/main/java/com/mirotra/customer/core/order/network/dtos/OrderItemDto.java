/*
 * Holds one order line's identity, quantity, price fields and modifiers as public fields, with a
 * single check for whether any modifiers are attached.
 */
package com.mirotra.customer.core.order.network.dtos;

import java.math.BigDecimal;
import java.util.List;

/** One line of an order. */
public class OrderItemDto {
    public String id;
    public String menuItemId;
    public String categoryId;
    public String name;
    public String description;
    public String notes;
    public String comment;
    public int quantity;
    public BigDecimal amount;
    public BigDecimal unitPrice;
    public BigDecimal price;
    public BigDecimal total;
    public boolean discountable;
    public List<Object> modifiers;

    /**
     * False both when modifiers is null and when it is an empty list.
     */
    public boolean hasModifiers() {
        return modifiers != null && !modifiers.isEmpty();
    }
}
