// Stand-in: Compose's colorResource under its shrunk name: the colour as an ARGB int.
package q1;

public final class b_2 {
    private b_2() {
    }

    public static long a(int id, g0.k_2 composer, int changed) {
        return composer.context.getColor(id);
    }
}
