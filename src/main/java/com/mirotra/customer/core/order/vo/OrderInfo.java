package com.mirotra.customer.core.order.vo;

/** The order's state on the server: its status and the customer's rating (null until rated). */
public class OrderInfo {
    public String status;
    public Integer rating;
}
