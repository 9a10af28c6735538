/*
 * Turns analytics events into info lines of the app's log under one tag, through static calls
 * only.
 */
package analytics;

import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.order.vo.OrderVo;

/** Analytics events, written to the log. */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logFunnelStep(String step) {
        Logger.info(TAG, "funnel step " + step);
    }

    public static void logOrder(OrderVo order) {
        // A null order throws here, and only its id is written.
        Logger.info(TAG, "order placed " + order.id);
    }
}
