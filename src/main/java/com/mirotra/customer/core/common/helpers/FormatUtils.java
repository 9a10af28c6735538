package com.mirotra.customer.core.common.helpers;

import android.text.TextUtils;

import com.mirotra.customer.core.common.models.Address;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** The address's non-empty parts, street first, joined by commas. */
    public static String formatAddress(Address address) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.street, address.city}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
