/*
 * Declares callbacks for loading delivery options and reading the scheduled date.
 */
package com.mirotra.customer.core.order.fragments;

import java.util.Date;

import rx.Observable;

public class DeliveryFragment {
    public interface Listener {
        Observable loadDeliveryOptions();

        Date getScheduledDate();
    }
}
