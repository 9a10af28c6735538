// Stand-in: Compose's RowScopeInstance under its shrunk name.
package w;

public final class g0_2 implements f0_2 {
    public static final g0_2 a = new g0_2();
}
