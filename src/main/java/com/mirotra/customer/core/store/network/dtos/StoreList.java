/*
 * An empty class: it declares no fields and no methods.
 */
package com.mirotra.customer.core.store.network.dtos;

public class StoreList {
}
