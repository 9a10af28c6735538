// Stand-in: Compose's TextUnit helpers under their shrunk name: d gives a size in sp (a plain number here).
package g2;

public final class u_2 {
    private u_2() {
    }

    public static long d(int value) {
        return value;
    }
}
