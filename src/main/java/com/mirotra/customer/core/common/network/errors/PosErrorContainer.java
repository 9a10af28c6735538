package com.mirotra.customer.core.common.network.errors;

import models.ErrorResponse;

/** An error the server answered with. */
public class PosErrorContainer extends RuntimeException {
    private final ErrorResponse error;

    public PosErrorContainer(ErrorResponse error) {
        super(error != null ? error.code : null);
        this.error = error;
    }

    public boolean hasError(ErrorCode code) {
        return error != null && code.name().equals(error.code);
    }
}
