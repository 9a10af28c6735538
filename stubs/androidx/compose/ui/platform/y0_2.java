// Stand-in: Compose's Android composition locals under their shrunk name: f is LocalConfiguration.
package androidx.compose.ui.platform;

public final class y0_2 {
    private static final y0_2 CONFIGURATION = new y0_2();

    private y0_2() {
    }

    public static y0_2 f() {
        return CONFIGURATION;
    }
}
