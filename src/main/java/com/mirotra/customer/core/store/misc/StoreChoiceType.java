/*
 * An empty class: it declares no fields and no methods.
 */
package com.mirotra.customer.core.store.misc;

public class StoreChoiceType {
}
