// Stand-in: Compose's RoundedCornerShape under its shrunk name: shapes are not drawn here (none).
package y;

public final class g_2 {
    private g_2() {
    }

    public static Object c(float radius) {
        return null;
    }
}
