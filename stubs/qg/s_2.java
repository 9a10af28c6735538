// Stand-in: the Kotlin runtime's Unit under its shrunk name.
package qg;

public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
