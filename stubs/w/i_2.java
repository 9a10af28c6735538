// Stand-in: Compose's columnMeasurePolicy under its shrunk name: views stack in their group here, so none.
package w;

public final class i_2 {
    private i_2() {
    }

    public static l1.y_2 a(a_2.e_2 arrangement, s0.b_2.b_3 alignment, g0.k_2 composer, int changed) {
        return null;
    }
}
