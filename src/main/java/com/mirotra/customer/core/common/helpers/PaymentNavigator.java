package com.mirotra.customer.core.common.helpers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.activities.OrderStatusActivity;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.PaymentOption;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;

/** Builds the intents that open the screens around paying for an order. */
public final class PaymentNavigator {
    /** The payment processor's service action; it answers through the pending result. */
    public static final String ACTION_PAY = "com.mirotra.customer.payment.action.PAY";

    private PaymentNavigator() {
    }

    /** Opens the order's status screen; extras, when given, go along. */
    public static Intent buildOrderIntent(Context context, String orderId, Bundle extras) {
        Intent intent = new Intent(context, OrderStatusActivity.class).putExtra(OrderStatusActivity.EXTRA_ORDER_ID, orderId);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * Starts the payment processor's service (declared in this app's manifest) for the order's total;
     * its answer comes through pendingResult with "payment_success" and "error_text".
     */
    public static Intent buildPaymentIntent(Context context, String orderId, String storeId, BigDecimal total, PendingIntent pendingResult,
                                            SelectedPaymentMethod method, PaymentOption option) {
        return new Intent(ACTION_PAY).setPackage(context.getPackageName())
                .putExtra("order_id", orderId)
                .putExtra("store_id", storeId)
                .putExtra("total", total)
                .putExtra("pending_result", pendingResult)
                .putExtra("payment_method", JsonUtils.getGson().toJson(method))
                .putExtra("payment_option", JsonUtils.getGson().toJson(option));
    }

    /** The receipt screen isn't part of this app: a message names it with the order, currency and tenant. */
    public static void openReceipt(Context context, String orderId, String currency, String tenantId) {
        Toast.makeText(context, context.getString(R.string.target_data, context.getString(R.string.screen_receipt),
                TextUtils.join(", ", new Object[]{orderId, currency, tenantId})), Toast.LENGTH_LONG).show();
    }
}
