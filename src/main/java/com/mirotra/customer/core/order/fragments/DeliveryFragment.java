package com.mirotra.customer.core.order.fragments;

import java.util.Date;

import ni.i_2;

public class DeliveryFragment {
    public interface Listener {
        i_2 loadDeliveryOptions();

        Date getScheduledDate();
    }
}
