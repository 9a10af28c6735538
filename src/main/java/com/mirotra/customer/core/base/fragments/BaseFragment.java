package com.mirotra.customer.core.base.fragments;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.helpers.Logger;

/** A screen's fragment, known by its tag. */
public abstract class BaseFragment extends Fragment {

    protected abstract String getFragmentTag();

    /** Notes in the log that the screen is being set up. */
    protected void setupScreen() {
        Logger.debug(getFragmentTag(), "setupScreen");
    }
}
