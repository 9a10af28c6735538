/*
 * Reports whether the app's task is in lock task mode by asking the ActivityManager from the
 * application context.
 */
package com.mirotra.customer.core.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.mirotra.customer.core.common.application.Application;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Kiosk mode: the app runs pinned (Android's lock task mode). */
    public static boolean isKioskMode() {
        ActivityManager manager = (ActivityManager) Application.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Both the LOCKED and PINNED states count as kiosk mode.
        return manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }
}
