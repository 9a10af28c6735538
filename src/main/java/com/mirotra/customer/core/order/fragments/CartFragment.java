package com.mirotra.customer.core.order.fragments;

import androidx.fragment.app.Fragment;

/** The order status screen's fragment. */
public class CartFragment extends Fragment {
}
