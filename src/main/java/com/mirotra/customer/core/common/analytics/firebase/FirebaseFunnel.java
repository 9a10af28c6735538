/*
 * Holds the ordering funnel's step names as fixed strings in a class that cannot be instantiated,
 * so callers share one spelling.
 */
package com.mirotra.customer.core.common.analytics.firebase;

/** Names of the steps of the ordering funnel. */
public final class FirebaseFunnel {
    public static final String FUNNEL_STEP_ORDER_TYPE = "order_type";
    public static final String FUNNEL_STEP_PAYMENT_INFO = "payment_info";
    public static final String FUNNEL_STEP_TABLE = "table";
    public static final String FUNNEL_STEP_ADDRESS = "address";
    public static final String FUNNEL_STEP_DATE = "date";

    private FirebaseFunnel() {
    }
}
