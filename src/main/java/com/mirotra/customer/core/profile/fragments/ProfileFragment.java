package com.mirotra.customer.core.profile.fragments;

import androidx.fragment.app.Fragment;

/** The profile settings screen; only its listener is used here. */
public class ProfileFragment extends Fragment {

    /** Told which of the profile's settings changed. */
    public interface SettingsListener {
        void onSettingsChanged(boolean statusNotificationsChanged, boolean hasMarketingChanged, boolean showExpiredBonusesChanged,
                               boolean isPushNotificationChanged, boolean marketingDeclaredChanged, boolean noticeOfChangeWasShowedChanged);
    }
}
