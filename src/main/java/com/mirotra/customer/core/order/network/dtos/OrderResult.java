package com.mirotra.customer.core.order.network.dtos;

import results.Result;

/** The server's answer to an order action; data holds the order. */
public class OrderResult extends Result {
}
