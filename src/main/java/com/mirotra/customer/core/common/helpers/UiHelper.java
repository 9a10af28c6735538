/*
 * Shows the fixed not-available and not-supported messages as short toasts through Toaster.
 */
package com.mirotra.customer.core.common.helpers;

import com.yumasoft.ypos.bcaholding.customer.R;

public final class UiHelper {
    private UiHelper() {
    }

    public static void showNotAvailable() {
        Toaster.show(R.string.not_available);
    }

    public static void showNotSupported() {
        Toaster.show(R.string.not_supported);
    }
}
