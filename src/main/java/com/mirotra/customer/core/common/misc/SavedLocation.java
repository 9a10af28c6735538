package com.mirotra.customer.core.common.misc;

import com.mirotra.customer.core.common.models.Coordinates;

/** The user's last saved location. */
public class SavedLocation {
    public String address;
    public Coordinates coordinates;
}
