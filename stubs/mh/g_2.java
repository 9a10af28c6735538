// Stand-in: the Kotlin runtime's String.startsWith (its default-argument form) under its shrunk name.
package mh;

public final class g_2 {
    private g_2() {
    }

    /** startsWith$default */
    public static boolean z(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
