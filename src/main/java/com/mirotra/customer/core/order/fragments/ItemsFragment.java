package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.order.network.dtos.OrderItemGroup;

import java.util.List;

import ni.i_2;

public class ItemsFragment {
    public interface Listener {
        void setItemsFragment(Listener listener);

        i_2 loadItems();

        void setOrderItems(List<OrderItemGroup> list);

        void onItemsSelected(List<String> ids);

        void onFragmentResult(String s);

        i_2 loadOrderVo();
    }

    public interface NotesListener {
        void onNotesEntered(String notes);
    }
}
