package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.common.models.Address;

import ni.i_2;

public class AddressFragment {
    public interface Listener {
        i_2 getCurrentAddress();

        void onAddressSelected(Address address);
    }
}
