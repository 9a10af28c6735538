package com.mirotra.customer.core.common.network.errors;

public enum ErrorCode {
    CONTACT_NOT_VERIFIED,
    STORE_CLOSED,
    INVALID_ORDER_STATUS
}
