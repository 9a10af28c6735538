/*
 * Hands an error message, coloured with the activity's R.color.error, to o1_2.b together with the
 * caller's composer. The constructor is private, so the one INSTANCE serves every caller.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.fragment.app.FragmentActivity;

import com.yumasoft.ypos.bcaholding.customer.R;

import c0.o1_2;
import g0.k_2;

/** A composable error message. */
public final class ErrorMessageView {
    public static final ErrorMessageView INSTANCE = new ErrorMessageView();

    private ErrorMessageView() {
    }

    /** Shows the message in the error colour. */
    public void show(FragmentActivity activity, String message, k_2 composer, int changed) {
        o1_2.b(message, null, activity.getColor(R.color.error), 0L, null, null, null, 0L,
                null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
    }
}
