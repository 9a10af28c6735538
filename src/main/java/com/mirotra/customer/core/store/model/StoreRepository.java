/*
 * Reads stores from the server through the shared ApiClient: the whole list as StoreSummary
 * objects, and one store by id as a TipsDto.
 */
package com.mirotra.customer.core.store.model;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.store.network.dtos.StoreSummary;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import rx.Observable;

public class StoreRepository {
    /** The stores (a StoreSummary[]). */
    public Observable getStores() {
        return ApiClient.getInstance().observe("GET", "/Stores", null, false, null, StoreSummary[].class);
    }

    /** The store (a TipsDto) by id. */
    public Observable getStore(String storeId) {
        // The id is concatenated into the path, so it is sent exactly as given.
        return ApiClient.getInstance().observe("GET", "/Stores/" + storeId, null, false, null, TipsDto.class);
    }
}
