package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.util.TypedValue;

/** Colours that the screen's theme sets. */
public final class ThemeColorResolver {
    private ThemeColorResolver() {
    }

    /** The colour the theme gives attr. */
    public static int resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
