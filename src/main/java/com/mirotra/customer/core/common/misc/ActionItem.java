package com.mirotra.customer.core.common.misc;

import ri.b_2;

/** An entry of an action picker: its title and what a click on it does. */
public class ActionItem {
    public final String title;
    public final b_2 action;

    public ActionItem(String title, b_2 action) {
        this.title = title;
        this.action = action;
    }
}
