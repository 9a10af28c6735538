package com.mirotra.customer.core.common.misc;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;

/**
 * Named slots for running operations: acquire emits the name once when the slot is free and
 * nothing while it is taken, so a second tap does not start the same work twice; release frees it.
 */
public class Subscriptions {
    private final Set<String> pending = new HashSet<>();

    public synchronized Observable acquire(String name) {
        if (!pending.add(name)) {
            return Observable.empty();
        }
        return Observable.just(name);
    }

    public synchronized void release(String name) {
        pending.remove(name);
    }
}
