package com.mirotra.customer.core.store.misc;

import com.mirotra.customer.core.store.network.dtos.DeliveryZone;

import java.util.List;

/** What the add-address screen gets: the region and the zones a new address must fall in. */
public class AddressSelection {
    public String regionName;
    public List<DeliveryZone> zones;
}
