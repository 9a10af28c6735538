// Stand-in: Compose's mutableFloatStateOf under its shrunk name.
package g0;

public final class t1_2 {
    private t1_2() {
    }

    public static f1_2 a(float value) {
        return new k_2.State(value);
    }
}
