/*
 * Holds the customer's profile as parsed, with a confirmed flag, a contact carrying its verified
 * flag, and an address list read through getters.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.mirotra.customer.core.common.models.Address;

import java.util.List;

/** The customer's profile. */
public class Profile {
    public static class Contact {
        public boolean verified;
    }

    public boolean confirmed;
    private Contact contact;
    private List<Address> addresses;

    public Contact getContact() {
        return contact;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
