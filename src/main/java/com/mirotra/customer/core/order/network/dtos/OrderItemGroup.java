/*
 * An empty class with no fields or methods of its own.
 */
package com.mirotra.customer.core.order.network.dtos;

public class OrderItemGroup {
}
