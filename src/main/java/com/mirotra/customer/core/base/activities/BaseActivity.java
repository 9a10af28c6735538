/*
 * Gives each screen the base_activity layout and, on a first start only, adds the fragment its
 * subclass makes into fragment_container, tagged with the screen's name.
 */
package com.mirotra.customer.core.base.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yumasoft.ypos.bcaholding.customer.R;

/** A screen that hosts the fragment createFragment() makes (none for null), tagged with the screen's name. */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract String getScreenName();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // On a restore the fragment manager brings the old fragment back, so no second one is
        // made.
        Fragment fragment = savedInstanceState == null ? createFragment() : null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, getScreenName()).commit();
        }
    }
}
