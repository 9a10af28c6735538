// Stand-in: Compose's SideEffect under its shrunk name: the effect runs as the composition reaches it.
package g0;

import kotlin.jvm.functions.Function0;

public final class j0_2 {
    private j0_2() {
    }

    public static void d(Function0 effect, k_2 composer, int changed) {
        effect.invoke();
    }
}
