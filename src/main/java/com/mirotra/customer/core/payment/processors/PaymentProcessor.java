package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.util.Arrays;
import java.util.Collections;

import rx.Observable;
import results.Result;

/** A store's card payment processor. */
public class PaymentProcessor {
    public Settings settings;

    public static class Settings {
        public boolean enabled;
        public boolean disabled;
    }

    /** The store's saved cards, as payment methods. */
    public Observable loadSavedCards(TipsDto store) {
        return ApiClient.getInstance().observe("GET", "/Stores/" + store.id + "/Cards", null, true, null, SelectedPaymentMethod[].class)
                .map(cards -> Arrays.asList((SelectedPaymentMethod[]) cards));
    }

    /** Removes the saved card from the customer's cards at the store's merchant; gives a Result. */
    public Observable removeCard(SelectedPaymentMethod paymentMethod, String storeId, String merchantKey) {
        return ApiClient.getInstance().observe("DELETE", "/Stores/" + storeId + "/Cards/" + paymentMethod.cardId,
                Collections.singletonMap("merchantKey", merchantKey), true, null, Result.class);
    }
}
