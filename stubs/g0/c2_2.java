// Stand-in: Compose's updateChangedFlags under its shrunk name.
package g0;

public final class c2_2 {
    private c2_2() {
    }

    public static int a(int flags) {
        return flags;
    }
}
