package com.mirotra.customer.core.common;

/** Request codes of results that come back to a screen. */
public final class RequestCodes {
    public static final int PAYMENT_REQUEST = 301;

    private RequestCodes() {
    }
}
