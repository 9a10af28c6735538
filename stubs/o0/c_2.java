// Stand-in: Compose's composableLambda (b) and composableLambdaInstance (c) under their shrunk name:
// the block itself.
package o0;

public final class c_2 {
    private c_2() {
    }

    public static <T> T b(g0.k_2 composer, int key, boolean tracked, T block) {
        return block;
    }

    public static <T> T c(int key, boolean tracked, T block) {
        return block;
    }
}
