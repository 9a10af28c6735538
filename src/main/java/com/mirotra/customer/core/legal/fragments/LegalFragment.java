/*
 * Displays a LegalInfo's text in a single TextView built in code; the info is handed over through
 * the Companion factory.
 */
package com.mirotra.customer.core.legal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import legaldocs.LegalInfo;

/** Shows a legal document's text. */
public class LegalFragment extends Fragment {
    /**
     * Static holder for newInstance, reached as LegalFragment.Companion.
     */
    public static final Companion Companion = new Companion();

    private LegalInfo info;

    public static final class Companion {
        private Companion() {
        }

        public LegalFragment newInstance(LegalInfo info) {
            LegalFragment fragment = new LegalFragment();
            fragment.info = info;
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // With no info the TextView shows no text rather than failing.
        text.setText(info != null ? info.text : null);
        return text;
    }
}
