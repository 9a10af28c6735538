// Stand-in: Compose's AndroidView under its shrunk name: the view its factory makes, once (kept in a
// slot), shown in the running group; update runs on every composition.
package androidx.compose.ui.viewinterop;

import android.view.View;

public final class e_2 {
    private e_2() {
    }

    public static void b(ch.l_2 factory, s0.g_2 modifier, ch.l_2 update, g0.k_2 composer, int changed, int defaults) {
        Object view = composer.g();
        if (view == g0.k_2.a.a()) {
            view = factory.invoke(composer.context);
            composer.G(view);
        }
        composer.views().addView((View) view);
        update.invoke(view);
    }
}
