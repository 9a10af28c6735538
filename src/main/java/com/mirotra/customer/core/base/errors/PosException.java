package com.mirotra.customer.core.base.errors;

import com.mirotra.customer.core.common.network.errors.ErrorCode;

/** An error the app itself raises, with its code. */
public class PosException extends RuntimeException {
    private final ErrorCode errorCode;

    public PosException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
