package com.mirotra.customer.core.common.helpers;

/** The app's dialogs; WebViewAddCardFragment imports it and calls none. */
public final class DialogHelper {
    private DialogHelper() {
    }
}
