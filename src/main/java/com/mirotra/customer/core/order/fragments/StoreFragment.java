package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.store.network.dtos.StoreDto;

import ni.i_2;

public class StoreFragment {
    public interface Listener {
        void onStoreSelected(StoreDto storeDto);

        void onStoreLocationChanged(StoreDto storeDto);

        i_2 search(String query);
    }
}
