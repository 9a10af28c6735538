package com.mirotra.customer.core.common.helpers;

/** A screen's view contract. */
public interface BaseView {
}
