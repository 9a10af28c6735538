/*
 * An enum whose only constant is DISABLED_PROCESSOR.
 */
package com.mirotra.customer.core.common.models;

public enum ProcessorStatus {
    DISABLED_PROCESSOR
}
