// Stand-in: Compose's stringResource under its shrunk name.
package q1;

public final class g_2 {
    private g_2() {
    }

    public static String a(int id, g0.k_2 composer, int changed) {
        return composer.context.getString(id);
    }
}
