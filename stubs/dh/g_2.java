// Stand-in: the Kotlin runtime's DefaultConstructorMarker under its shrunk name (never made; passed as null).
package dh;

public final class g_2 {
    private g_2() {
    }
}
