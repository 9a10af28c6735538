// Stand-in: Compose's rowMeasurePolicy under its shrunk name: views stack in their group here, so none.
package w;

public final class e0_2 {
    private e0_2() {
    }

    public static l1.y_2 a(a_2.e_2 arrangement, s0.b_2.c_2 alignment, g0.k_2 composer, int changed) {
        return null;
    }
}
