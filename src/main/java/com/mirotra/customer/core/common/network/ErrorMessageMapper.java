package com.mirotra.customer.core.common.network;

import android.content.Context;

import com.yumasoft.ypos.bcaholding.customer.R;

import java.io.IOException;

/** Turns a failure into one whose message can be shown to the customer. */
public final class ErrorMessageMapper {
    private ErrorMessageMapper() {
    }

    public static Throwable map(Throwable error, Context context) {
        if (error instanceof IOException) {
            return new Exception(context.getString(R.string.error_network), error);
        }
        return error.getMessage() != null ? error : new Exception(context.getString(R.string.error_unknown), error);
    }
}
