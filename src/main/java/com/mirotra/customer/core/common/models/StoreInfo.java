/*
 * Declares an empty class with no fields or methods here.
 */
package com.mirotra.customer.core.common.models;

public class StoreInfo {
}
