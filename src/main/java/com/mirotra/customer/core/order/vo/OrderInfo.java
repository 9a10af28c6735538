package com.mirotra.customer.core.order.vo;

public class OrderInfo {
}
