/*
 * Routes push order updates to listeners registered per order id, through one process-wide
 * instance. subscribe and unsubscribe edit the map under the instance lock; deliver snapshots an
 * order's listeners under that lock and calls them outside it.
 */
package com.mirotra.customer.core.common.push;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import push.OrderUpdate;

/** Keeps, per order id, the listeners that want that order's push updates. */
public class PushNotificationManager {
    private static final PushNotificationManager INSTANCE = new PushNotificationManager();

    private final Map<String, List<OrderUpdateListener>> listeners = new HashMap<>();

    public interface OrderUpdateListener {
        void onOrderUpdated(OrderUpdate orderUpdate);
    }

    public static PushNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(String orderId, OrderUpdateListener listener) {
        // An order's list is created on first use; the same listener may be added twice and is
        // then called twice.
        List<OrderUpdateListener> forOrder = listeners.get(orderId);
        if (forOrder == null) {
            forOrder = new ArrayList<>();
            listeners.put(orderId, forOrder);
        }
        forOrder.add(listener);
    }

    public synchronized void unsubscribe(String orderId, OrderUpdateListener listener) {
        List<OrderUpdateListener> forOrder = listeners.get(orderId);
        if (forOrder != null) {
            // Removes one occurrence only; an emptied list stays in the map.
            forOrder.remove(listener);
        }
    }

    /** Hands a push message about the order to the order's listeners. */
    public void deliver(String orderId, OrderUpdate orderUpdate) {
        List<OrderUpdateListener> forOrder;
        synchronized (this) {
            // Copying under the lock lets listeners subscribe or unsubscribe while being called,
            // with no ConcurrentModificationException and no lock held during the calls; an
            // unknown order id yields no calls.
            forOrder = new ArrayList<>(listeners.getOrDefault(orderId, new ArrayList<>()));
        }
        for (OrderUpdateListener listener : forOrder) {
            listener.onOrderUpdated(orderUpdate);
        }
    }
}
