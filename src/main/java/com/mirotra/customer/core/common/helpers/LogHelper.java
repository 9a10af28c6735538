package com.mirotra.customer.core.common.helpers;

/**
 * Exception logging for the auth layer; it writes to the app's log.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void logException(Throwable throwable) {
        Logger.logException(throwable);
    }
}
