// Stand-in: Compose's background modifier under its shrunk name: modifiers change nothing here.
package androidx.compose.foundation;

public final class c_2 {
    private c_2() {
    }

    public static s0.g_2 b(s0.g_2 modifier, long color, Object shape, int mask, Object marker) {
        return modifier;
    }
}
