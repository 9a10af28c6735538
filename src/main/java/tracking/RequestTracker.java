/*
 * Keeps a static, bounded history of request and response lines. The record methods format an
 * entry, and add appends it, dropping the oldest entry once 50 are held. add and recent
 * synchronize on the class.
 */
package tracking;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's latest requests and responses, the last 50 ("GET /api/x", "/api/x 200").
 */
public class RequestTracker {

    private static final int KEPT = 50;
    private static final Deque<String> RECENT = new ArrayDeque<>();

    public static void recordRequest(String method, String path) {
        add(method + " " + path);
    }

    public static void recordResponse(String path, int code) {
        add(path + " " + code);
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock.
     */
    public static synchronized List<String> recent() {
        return new ArrayList<>(RECENT);
    }

    private static synchronized void add(String entry) {
        // The check runs under the lock, so the deque never grows past KEPT entries.
        if (RECENT.size() == KEPT)
            RECENT.removeFirst();
        RECENT.addLast(entry);
    }
}
