// Stand-in: Compose material's Button under its shrunk name: an Android Button whose label is the
// text of the Text its content shows, in the colours given, that calls onClick.
package c0;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class l_2 {
    private l_2() {
    }

    public static void a(Function0 onClick, s0.g_2 modifier, boolean enabled, Object interaction, Object elevation,
                         Object shape, Object border, i_2 colors, Object padding, Function3 content,
                         g0.k_2 composer, int changed, int defaults) {
        LinearLayout views = composer.views();
        int start = views.getChildCount();
        content.invoke(w.g0_2.a, composer, 0);
        StringBuilder label = new StringBuilder();
        while (views.getChildCount() > start) {
            label.append(((TextView) views.getChildAt(start)).getText());
            views.removeViewAt(start);
        }
        Button button = new Button(composer.context);
        button.setText(label);
        button.setBackgroundColor((int) colors.background);
        button.setTextColor((int) colors.content);
        button.setOnClickListener(view -> onClick.invoke());
        views.addView(button);
    }
}
