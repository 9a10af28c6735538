// Stand-in: Compose's padding modifiers under their shrunk name: modifiers change nothing here.
package androidx.compose.foundation.layout;

import s0.g_2;

public final class f_2 {
    private f_2() {
    }

    public static g_2 l(g_2 modifier, float start, float top, float end, float bottom, int mask, Object marker) {
        return modifier;
    }

    public static g_2 h(g_2 modifier, float all) {
        return modifier;
    }
}
