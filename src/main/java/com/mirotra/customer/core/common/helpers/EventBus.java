/*
 * Keeps a list of listeners per event id and calls each one with the posted arguments on the
 * posting thread. register and post share the map under the bus's lock, but post calls the
 * listeners outside it.
 */
package com.mirotra.customer.core.common.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands events, by id, to the listeners registered for that id.
 */
public class EventBus {
    public static final int ORDER_EVENT = 1;
    public static final int STORE_EVENT = 2;

    private static final EventBus INSTANCE = new EventBus();

    private final Map<Integer, List<Listener>> listeners = new HashMap<>();

    public interface Listener {
        void onEvent(int id, Object... args);
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Listener listener, int id) {
        List<Listener> forId = listeners.get(id);
        if (forId == null) {
            forId = new ArrayList<>();
            listeners.put(id, forId);
        }
        // A listener registered twice for one id is still called once per post.
        if (!forId.contains(listener)) {
            forId.add(listener);
        }
    }

    public void post(int id, Object... args) {
        List<Listener> forId;
        synchronized (this) {
            // Copies the list under the lock, so a listener can register during a post without
            // disturbing this loop. An id with no listeners gives an empty copy, and nothing is
            // called.
            forId = listeners.containsKey(id) ? new ArrayList<>(listeners.get(id)) : new ArrayList<>();
        }
        for (Listener listener : forId) {
            listener.onEvent(id, args);
        }
    }
}
