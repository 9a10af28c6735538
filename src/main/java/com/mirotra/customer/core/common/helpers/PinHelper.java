package com.mirotra.customer.core.common.helpers;

import com.mirotra.customer.core.common.application.Application;

/** The PIN gate: whether it is on and still asking, and the check of an entered code. */
public final class PinHelper {
    public static boolean pinEnabled;
    public static boolean pinActive;

    private PinHelper() {
    }

    /** Whether the code is the customer's stored PIN (none stored: no code is). */
    public static boolean isValid(CharSequence code) {
        String pin = Application.getPin();
        return pin != null && code != null && pin.contentEquals(code);
    }
}
