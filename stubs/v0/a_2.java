// Stand-in: Compose's clip modifier under its shrunk name: modifiers change nothing here.
package v0;

public final class a_2 {
    private a_2() {
    }

    public static s0.g_2 a(s0.g_2 modifier, Object shape) {
        return modifier;
    }
}
