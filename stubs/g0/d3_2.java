// Stand-in: Compose's mutableStateOf (its default-argument form) under its shrunk name.
package g0;

public final class d3_2 {
    private d3_2() {
    }

    public static i1_2 g(Object value, Object policy, int mask, Object marker) {
        return new k_2.State(value);
    }
}
