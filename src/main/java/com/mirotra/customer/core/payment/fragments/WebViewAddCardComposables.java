package com.mirotra.customer.core.payment.fragments;

import com.yumasoft.ypos.bcaholding.customer.R;

import c0.o1_2;
import g0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The add-card screen's own composables. */
public final class WebViewAddCardComposables {
    public static final WebViewAddCardComposables INSTANCE = new WebViewAddCardComposables();

    /** What shows while there is no card page: a note that it is on its way. */
    private final Function3 placeholderContent = (scope, composer, changed) -> {
        o1_2.b(q1.g_2.a(R.string.card_page_loading, (k_2) composer, 0), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, null, (k_2) composer, 0, 0, 0);
        return Unit.INSTANCE;
    };

    private WebViewAddCardComposables() {
    }

    public Function3 getPlaceholderContent() {
        return placeholderContent;
    }
}
