/*
 * Declares only a callback interface for payment choices, each call taking the chosen method and a
 * selected flag.
 */
package com.mirotra.customer.core.payment.fragments;

import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;

public class PaymentFragment {
    public interface Listener {
        void onPaymentSelected(SelectedPaymentMethod paymentMethod, boolean selected);

        void showCardOptions(SelectedPaymentMethod paymentMethod, boolean selected);
    }
}
