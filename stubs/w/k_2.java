// Stand-in: Compose's ColumnScopeInstance under its shrunk name.
package w;

public final class k_2 {
    public static final k_2 a = new k_2();
}
