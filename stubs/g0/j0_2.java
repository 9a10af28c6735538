// Stand-in: Compose's SideEffect under its shrunk name: the effect runs as the composition reaches it.
package g0;

public final class j0_2 {
    private j0_2() {
    }

    public static void d(ch.a_2 effect, k_2 composer, int changed) {
        effect.invoke();
    }
}
