/*
 * Shows a string resource as a short toast through the application context, so callers need no
 * Context.
 */
package com.mirotra.customer.core.common.helpers;

import android.widget.Toast;

import com.mirotra.customer.core.common.application.Application;

public final class Toaster {
    private Toaster() {
    }

    public static void show(int resId) {
        Toast.makeText(Application.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
