// Stand-in: Compose's AndroidView under its shrunk name: the view its factory makes, once (kept in a
// slot), shown in the running group. update runs in a group of its own: when the view is made, and
// again when a State it read is written.
package androidx.compose.ui.viewinterop;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e_2 {
    private e_2() {
    }

    public static void b(Function1 factory, s0.g_2 modifier, Function1 update, g0.k_2 composer, int changed, int defaults) {
        Object view = composer.g();
        boolean made = view == g0.k_2.a.a();
        if (made) {
            view = factory.invoke(composer.context);
            composer.G(view);
        }
        composer.views().addView((View) view);
        update(update, (View) view, composer, made);
    }

    private static void update(Function1 update, View view, g0.k_2 composer, boolean run) {
        composer.p(0);
        if (run)
            update.invoke(view);
        composer.w().a((again, changed) -> {
            update(update, view, (g0.k_2) again, true);
            return Unit.INSTANCE;
        });
    }
}
