/*
 * Shows the screen for adding a bank card: it sets the title from a string resource and gives the
 * base activity a WebViewAddCardFragment built from the store id that the launching intent carries
 * under "extra_store_id".
 */
package com.mirotra.customer.core.payment.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment;
import com.yumasoft.ypos.bcaholding.customer.R;

/**
 * AddBankCardActivity
 * представление для активити, демонстрирующего экран добаления банковских карт.
 */

public final class AddBankCardActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    private final String screenName = "AddBankCardActivity";

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.add_bank_card_title));
    }

    @Override
    protected Fragment createFragment() {
        // If the caller put no "extra_store_id" extra, getStringExtra returns null, and that null
        // goes to the fragment as it is.
        String storeId = getIntent().getStringExtra("extra_store_id");
        return WebViewAddCardFragment.newInstance(storeId);
    }
}
