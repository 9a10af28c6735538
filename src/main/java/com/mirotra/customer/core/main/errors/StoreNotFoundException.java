/*
 * An unchecked exception that adds no fields, constructors or message.
 */
package com.mirotra.customer.core.main.errors;

public class StoreNotFoundException extends RuntimeException {
}
