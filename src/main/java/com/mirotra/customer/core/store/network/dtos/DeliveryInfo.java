package com.mirotra.customer.core.store.network.dtos;

/** How a store delivers: by itself within its zones, or through an external or third-party service. */
public class DeliveryInfo {
    public String id;
    public String address;
    private boolean external;
    private boolean thirdParty;

    public boolean isExternal() {
        return external;
    }

    public boolean isThirdParty() {
        return thirdParty;
    }
}
