// Stand-in: Compose's size modifiers under their shrunk name: modifiers change nothing here.
package androidx.compose.foundation.layout;

import s0.g_2;

public final class i_2 {
    private i_2() {
    }

    /** fillMaxSize$default */
    public static g_2 e(g_2 modifier, float fraction, int mask, Object marker) {
        return modifier;
    }

    /** size */
    public static g_2 i(g_2 modifier, float size) {
        return modifier;
    }

    /** height */
    public static g_2 h(g_2 modifier, float height) {
        return modifier;
    }

    /** width */
    public static g_2 l(g_2 modifier, float width) {
        return modifier;
    }
}
