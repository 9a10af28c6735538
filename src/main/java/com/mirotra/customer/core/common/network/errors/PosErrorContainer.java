/*
 * Wraps a server errors body in an unchecked exception whose message lists its codes and which can
 * be tested for one code.
 */
package com.mirotra.customer.core.common.network.errors;

import models.ErrorResponse;

import java.util.stream.Collectors;

/**
 * A server's errors body, thrown.
 */
public class PosErrorContainer extends RuntimeException {

    private final ErrorResponse errorResponse;

    public PosErrorContainer(ErrorResponse errorResponse, Throwable cause) {
        super(cause);
        this.errorResponse = errorResponse;
    }

    /** The server's error codes. */
    @Override
    public String getMessage() {
        // Joins the codes in body order, e.g. STORE_CLOSED then CONTACT_NOT_VERIFIED give
        // "STORE_CLOSED, CONTACT_NOT_VERIFIED".
        return errorResponse.errors.stream().map(error -> error.code).collect(Collectors.joining(", "));
    }

    public boolean hasError(ErrorCode code) {
        for (ErrorResponse.ErrorItem error : errorResponse.errors) {
            // Exact, case-sensitive match of the enum constant's name against the sent code
            // string.
            if (code.name().equals(error.code))
                return true;
        }
        return false;
    }
}
