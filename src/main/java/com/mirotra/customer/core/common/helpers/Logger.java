/*
 * Wraps android.util.Log in static methods at debug, info, warning and error levels, and the
 * overloads without a tag log under Customer. log(String) writes at info level and log(Throwable)
 * at warning level. error(Throwable), exception and logException all write at error level with the
 * stack trace and differ only in their message text.
 */
package com.mirotra.customer.core.common.helpers;

import android.util.Log;

/**
 * The app's log, over android.util.Log. Messages without a tag go under the app's tag.
 */
public final class Logger {

    private static final String TAG = "Customer";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the text null rather than passing null to
        // Log.e.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void exception(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }
}
