// Stand-in: Compose's painterResource under its shrunk name.
package q1;

public final class e_2 {
    private e_2() {
    }

    public static b1.b_2 d(int id, g0.k_2 composer, int changed) {
        return new b1.b_2(id);
    }
}
