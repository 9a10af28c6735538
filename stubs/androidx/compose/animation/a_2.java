// Stand-in: Compose's enter and exit transitions under their shrunk name: nothing is animated here (none).
package androidx.compose.animation;

public final class a_2 {
    private a_2() {
    }

    /** expandVertically$default */
    public static Object v(Object spec, Object alignment, int mask, Object marker) {
        return null;
    }

    /** fadeOut$default */
    public static Object o(Object spec, float alpha, int mask, Object marker) {
        return null;
    }
}
