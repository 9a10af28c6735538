// Stand-in: Compose material's Text under its shrunk name: a TextView in the running group, in the
// colour (ARGB) and size (sp) given when they are not 0 (unspecified).
package c0;

import android.widget.TextView;

public final class o1_2 {
    private o1_2() {
    }

    public static void b(String text, s0.g_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                         Object fontFamily, long letterSpacing, Object decoration, Object align, long lineHeight,
                         int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
                         Object style, g0.k_2 composer, int changed, int changed1, int defaults) {
        TextView view = new TextView(composer.context);
        view.setText(text);
        if (color != 0)
            view.setTextColor((int) color);
        if (fontSize != 0)
            view.setTextSize(fontSize);
        composer.views().addView(view);
    }
}
