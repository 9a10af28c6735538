package events;

import analytics.Analytics;

/** Analytics events of the payment screen. */
public final class PaymentEvents {
    private PaymentEvents() {
    }

    public static void onPaymentCompleted() {
        Analytics.logFunnelStep("payment completed");
    }
}
