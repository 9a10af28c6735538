package com.mirotra.customer.core.common.misc;

import rx.functions.Action1;

/** An entry of an action picker: its title and what a click on it does. */
public class ActionItem {
    public final String title;
    public final Action1 action;

    public ActionItem(String title, Action1 action) {
        this.title = title;
        this.action = action;
    }
}
