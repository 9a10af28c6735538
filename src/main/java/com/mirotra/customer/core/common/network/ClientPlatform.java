package com.mirotra.customer.core.common.network;

/**
 * The platform sent as the ClientType header.
 */
public enum ClientPlatform {
    ANDROID("Android");

    public final String typeValue;

    ClientPlatform(String typeValue) {
        this.typeValue = typeValue;
    }
}
