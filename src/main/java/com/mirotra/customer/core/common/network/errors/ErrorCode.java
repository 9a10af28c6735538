package com.mirotra.customer.core.common.network.errors;

/**
 * The error codes the server sends in an errors body, by name.
 */
public enum ErrorCode {
    USER_NOT_LOGGED_IN,
    CONTACT_NOT_VERIFIED,
    STORE_CLOSED,
    INVALID_ORDER_STATUS
}
