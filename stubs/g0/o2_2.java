// Stand-in: Compose's SkippableUpdater under its shrunk name (b: make, a: box).
package g0;

public final class o2_2 {
    private o2_2() {
    }

    public static k_2 b(k_2 composer) {
        return composer;
    }

    public static o2_2 a(k_2 composer) {
        return new o2_2();
    }
}
