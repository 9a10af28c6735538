// Stand-in: Compose's materializerOf under its shrunk name: modifiers change nothing here.
package l1;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class q_2 {
    private q_2() {
    }

    public static Function3 a(s0.g_2 modifier) {
        return (updater, composer, changed) -> Unit.INSTANCE;
    }
}
