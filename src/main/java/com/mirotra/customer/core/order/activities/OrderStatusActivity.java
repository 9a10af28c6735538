/*
 * Hosts the order status screen by giving BaseActivity a screen name and a CartFragment built from
 * the order id that the launching intent carries.
 */
package com.mirotra.customer.core.order.activities;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.order.fragments.CartFragment;

/** The order status screen: CartFragment for the order id in EXTRA_ORDER_ID. */
public class OrderStatusActivity extends BaseActivity {

    public static final String EXTRA_ORDER_ID = "extra_order_id";

    @Override
    protected String getScreenName() {
        return "OrderStatusActivity";
    }

    @Override
    protected Fragment createFragment() {
        // If the extra is missing, a null id is passed on as is.
        return CartFragment.newInstance(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }
}
