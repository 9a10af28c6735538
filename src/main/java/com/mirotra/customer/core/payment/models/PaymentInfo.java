/*
 * Carries the processor that pays an order, readable only through its getter.
 */
package com.mirotra.customer.core.payment.models;

import com.mirotra.customer.core.payment.processors.PaymentProcessor;

/** How an order is paid. */
public class PaymentInfo {
    private PaymentProcessor processor;

    public PaymentProcessor getProcessor() {
        return processor;
    }
}
