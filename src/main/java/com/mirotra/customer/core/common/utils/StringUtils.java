/*
 * Tests a string for being null or of length zero; whitespace counts as content.
 */
package com.mirotra.customer.core.common.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
