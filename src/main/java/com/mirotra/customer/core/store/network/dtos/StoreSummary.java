package com.mirotra.customer.core.store.network.dtos;

/** A store's id and name. */
public class StoreSummary {
    public String id;
    public String name;
}
