/*
 * Declares callbacks only: Listener loads items and the order, sets item groups, and reports
 * selected ids and a fragment result, while NotesListener receives entered notes.
 */
package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.order.network.dtos.OrderItemGroup;

import java.util.List;

import rx.Observable;

public class ItemsFragment {
    public interface Listener {
        void setItemsFragment(Listener listener);

        Observable loadItems();

        void setOrderItems(List<OrderItemGroup> list);

        void onItemsSelected(List<String> ids);

        void onFragmentResult(String s);

        Observable loadOrderVo();
    }

    public interface NotesListener {
        void onNotesEntered(String notes);
    }
}
