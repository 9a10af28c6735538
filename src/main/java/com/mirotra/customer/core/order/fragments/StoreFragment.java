/*
 * Declares callbacks through which a store screen reports a chosen store or a changed location and
 * runs a search.
 */
package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.store.network.dtos.StoreDto;

import rx.Observable;

public class StoreFragment {
    public interface Listener {
        void onStoreSelected(StoreDto storeDto);

        void onStoreLocationChanged(StoreDto storeDto);

        Observable search(String query);
    }
}
