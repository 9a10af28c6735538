/*
 * Holds one row of a list dialog: its title, an optional kind, the action run on click, and
 * display flags.
 */
package com.mirotra.customer.core.common.misc;

import rx.functions.Action1;

/** An entry of a list dialog; a click hands the dialog to its action. */
public class DialogItem {
    public enum Type {
        ADDRESS,
        ADD_ADDRESS
    }

    public final String title;
    public final Type type;
    private final Action1 action;
    private int iconRes;
    public boolean dismissOnClick = true;
    /**
     * OrderActivity's list dialog reads this flag; a false entry is drawn disabled and cannot be
     * clicked.
     */
    public boolean enabled = true;

    public DialogItem(String title, Action1 action) {
        // Type stays null for plain entries.
        this(title, action, null);
    }

    public DialogItem(String title, Action1 action, Type type) {
        this.title = title;
        this.action = action;
        this.type = type;
    }

    public Action1 getAction() {
        return action;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
