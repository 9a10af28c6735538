package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.store.network.dtos.TipsDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

    /** A payment's outcome: done when paid, else the info text (or that it is not completed). */
    public static String getSuccessText(boolean paid, String info, Context context) {
        if (paid) {
            return context.getString(R.string.payment_done);
        }
        return TextUtils.isEmpty(info) ? context.getString(R.string.payment_not_completed) : info;
    }

    public static String formatPercent(BigDecimal percent) {
        return percent.stripTrailingZeros().toPlainString() + " %";
    }

    /** The amount with two decimals in the store's currency. */
    public static String formatAmount(BigDecimal amount, TipsDto store) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + store.currency;
    }

    /** percent of the subtotal, to the cent. */
    public static BigDecimal calculateTip(BigDecimal subtotal, BigDecimal percent) {
        return subtotal.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }
}
