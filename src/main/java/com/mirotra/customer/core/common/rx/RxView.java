package com.mirotra.customer.core.common.rx;

/** A view whose work runs on Rx subscriptions. */
public interface RxView {
}
