package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirotra.customer.core.order.activities.OrderStatusActivity;

/** Builds the intents that open the screens around paying for an order. */
public final class PaymentNavigator {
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
}
