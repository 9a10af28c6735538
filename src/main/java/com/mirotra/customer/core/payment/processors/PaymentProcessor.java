package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import ni.i_2;

/** A store's card payment processor. */
public class PaymentProcessor {
    public Settings settings;

    public static class Settings {
        public boolean enabled;
        public boolean disabled;
    }

    /** The store's saved cards, as payment methods. */
    public i_2 loadSavedCards(TipsDto store) {
        throw new UnsupportedOperationException("not wired to the server yet");
    }

    public i_2 removeCard(SelectedPaymentMethod paymentMethod, String storeId, String merchantKey) {
        throw new UnsupportedOperationException("not wired to the server yet");
    }
}
