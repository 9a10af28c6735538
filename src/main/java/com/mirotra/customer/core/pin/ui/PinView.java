package com.mirotra.customer.core.pin.ui;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** A PIN entry: the code goes to the listener when entered (done); a refused code is cleared. */
public class PinView extends EditText {

    public interface OnCodeEnteredListener {
        /** Whether the code is accepted. */
        Boolean onCodeEntered(CharSequence code);
    }

    public PinView(Context context, boolean masked) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER | (masked ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setOnCodeEnteredListener(OnCodeEnteredListener listener) {
        setOnEditorActionListener((view, actionId, event) -> {
            if (!listener.onCodeEntered(getText())) {
                setText("");
            }
            return true;
        });
    }
}
