package com.mirotra.customer.core.base.activities;

import com.mirotra.customer.core.common.helpers.PinHelper;
import com.mirotra.customer.core.pin.ui.PinView;

/** A screen behind the PIN gate: told when the right PIN is entered. */
public abstract class BasePinActivity extends BaseActivity {

    /** The right PIN is entered in pinView; the screen gets back lockedOrientation. */
    protected abstract void onPinComplete(PinView pinView, int lockedOrientation);

    /** Whether back leaves the screen while the PIN is asked. */
    public abstract boolean allowsBackNavigation();

    @Override
    public void onBackPressed() {
        if (!PinHelper.pinActive || allowsBackNavigation()) {
            super.onBackPressed();
        }
    }
}
