package com.mirotra.customer.core.common.models;

/** The address an order is delivered to, copied from a saved address. */
public class DeliveryAddress {
    public String addressId;
    public String street;
    public String city;
    public Coordinates coordinates;
}
