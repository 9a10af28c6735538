/*
 * Counts requests process-wide through a shared INSTANCE. Every method is synchronized, so updates
 * from several threads aren't lost. The counters are independent of each other, and only the
 * failure count can be read.
 */
package com.mirotra.customer.core.common.helpers;

import java.io.IOException;

/**
 * Counts the app's requests: started, completed (with their total time) and failed.
 */
public class NetworkMetrics {

    private static final NetworkMetrics INSTANCE = new NetworkMetrics();

    private int started;
    private int completed;
    private int failed;
    private long totalMs;

    public static NetworkMetrics getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        started++;
    }

    public synchronized void finish(long tookMs) {
        completed++;
        totalMs += tookMs;
    }

    public synchronized void fail(IOException e) {
        failed++;
    }

    public synchronized int getFailed() {
        return failed;
    }
}
