// Stand-in: Compose's composer helpers under their shrunk name.
package g0;

public final class i_2 {
    private i_2() {
    }

    /** currentCompositeKeyHash: groups are not keyed here */
    public static int a(k_2 composer, int changed) {
        return 0;
    }

    /** invalidApplier */
    public static void c() {
        throw new IllegalStateException("Invalid applier");
    }
}
