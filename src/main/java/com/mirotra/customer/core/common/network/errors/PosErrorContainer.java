package com.mirotra.customer.core.common.network.errors;

import models.ErrorResponse;

/**
 * A server's errors body, thrown.
 */
public class PosErrorContainer extends RuntimeException {

    private final ErrorResponse errorResponse;

    public PosErrorContainer(ErrorResponse errorResponse, Throwable cause) {
        super(cause);
        this.errorResponse = errorResponse;
    }

    public boolean hasError(ErrorCode code) {
        for (ErrorResponse.ErrorItem error : errorResponse.errors) {
            if (code.name().equals(error.code))
                return true;
        }
        return false;
    }
}
