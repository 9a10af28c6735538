package com.mirotra.customer.core.store.network.dtos;

import java.util.List;

/** The stores nearest to a venue. */
public class NearestStores {
    public List<TipsDto> store;
}
