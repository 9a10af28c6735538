// Stand-in: Compose's AnimatedVisibility under its shrunk name: a group of its own that runs the
// content while visible and drops it when not (no animation).
package r;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class c_2 {
    private c_2() {
    }

    public static void e(boolean visible, s0.g_2 modifier, Object enter, Object exit, String label,
                         Function3 content, g0.k_2 composer, int changed, int defaults) {
        composer.p(0);
        if (visible)
            content.invoke(new d_2(), composer, 0);
        composer.w().a((again, flags) -> {
            e(visible, modifier, enter, exit, label, content, (g0.k_2) again, changed, defaults);
            return Unit.INSTANCE;
        });
    }
}
