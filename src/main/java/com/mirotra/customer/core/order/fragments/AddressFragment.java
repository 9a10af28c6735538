/*
 * Declares callbacks for reading the current address as an Observable and for reporting a selected
 * one.
 */
package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.common.models.Address;

import rx.Observable;

public class AddressFragment {
    public interface Listener {
        Observable getCurrentAddress();

        void onAddressSelected(Address address);
    }
}
