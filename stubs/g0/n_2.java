// Stand-in: Compose's composition tracing under its shrunk name: no trace runs.
package g0;

public final class n_2 {
    private n_2() {
    }

    /** isTraceInProgress */
    public static boolean G() {
        return false;
    }

    /** traceEventStart */
    public static void S(int key, int dirty1, int dirty2, String info) {
    }

    /** traceEventEnd */
    public static void R() {
    }
}
