/*
 * A mutable latitude and longitude pair held as doubles.
 */
package com.mirotra.customer.core.common.models;

public class Coordinates {
    public double latitude;
    public double longitude;
}
