// Stand-in: the push service that delivers the server's messages about orders to the app. send()
// hands an OrderUpdate for the order id to PushNotificationManager, as a received push would.
package pushservice;

import com.mirotra.customer.core.common.push.PushNotificationManager;

import push.OrderUpdate;

public final class PushService {
    private PushService() {
    }

    public static void send(String orderId) {
        PushNotificationManager.getInstance().deliver(orderId, new OrderUpdate());
    }
}
