package com.mirotra.customer.core.store.model;

import ni.i_2;

public class StoreRepository {
    /** The store (a TipsDto) by id. */
    public i_2 getStore(String storeId) {
        throw new UnsupportedOperationException("server: next phase");
    }
}
