// Stand-in: Compose material's Scaffold under its shrunk name: it runs its content (no bars here).
package c0;

import kotlin.jvm.functions.Function3;

public final class b1_2 {
    private b1_2() {
    }

    public static void b(Object modifier, Object state, Object topBar, Object bottomBar, Object snackbarHost,
                         Object floatingButton, int floatingPosition, boolean docked, Object drawer,
                         boolean gestures, Object drawerShape, float drawerElevation, long drawerBackground,
                         long drawerContent, long scrim, long background, long contentColor, Function3 content,
                         g0.k_2 composer, int changed, int changed1, int defaults) {
        content.invoke(new w.x_2(), composer, 0);
    }
}
