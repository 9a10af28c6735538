package com.mirotra.customer.core.order.vo;

import java.util.concurrent.TimeUnit;

/** Preset delays for scheduling an order; mode 1 marks those offered for take-out. */
public enum ScheduleDelay {
    IN_15_MINUTES(1, 15),
    IN_30_MINUTES(1, 30),
    IN_60_MINUTES(1, 60);

    private final int mode;
    private final long delayAmountMs;

    ScheduleDelay(int mode, long minutes) {
        this.mode = mode;
        this.delayAmountMs = TimeUnit.MINUTES.toMillis(minutes);
    }

    public int getMode() {
        return mode;
    }

    public long getDelayAmountMs() {
        return delayAmountMs;
    }
}
