// Stand-in: Compose's Dp under its shrunk name: j makes one (a plain float here).
package g2;

public final class h_2 {
    private h_2() {
    }

    public static float j(float value) {
        return value;
    }
}
