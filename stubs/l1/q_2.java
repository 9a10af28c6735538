// Stand-in: Compose's materializerOf under its shrunk name: modifiers change nothing here.
package l1;

public final class q_2 {
    private q_2() {
    }

    public static ch.q_2 a(s0.g_2 modifier) {
        return (updater, composer, changed) -> qg.s_2.a;
    }
}
