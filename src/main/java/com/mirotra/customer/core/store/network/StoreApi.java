package com.mirotra.customer.core.store.network;

import com.mirotra.customer.core.store.network.dtos.StoreRequest;

import ni.i_2;

public class StoreApi {
    /** A Result whose data is the NearestStores. */
    public i_2 loadNearestStores(StoreRequest request) {
        throw new UnsupportedOperationException("not wired to the server yet");
    }
}
