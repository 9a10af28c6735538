package com.mirotra.customer.core.common.misc;

import ri.b_2;

/** An entry of a list dialog; a click hands the dialog to its action. */
public class DialogItem {
    public enum Type {
        ADDRESS,
        ADD_ADDRESS
    }

    public final String title;
    public final Type type;
    private final b_2 action;
    private int iconRes;
    public boolean dismissOnClick = true;
    public boolean enabled = true;

    public DialogItem(String title, b_2 action) {
        this(title, action, null);
    }

    public DialogItem(String title, b_2 action, Type type) {
        this.title = title;
        this.action = action;
        this.type = type;
    }

    public b_2 getAction() {
        return action;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
