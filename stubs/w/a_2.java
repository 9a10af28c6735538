// Stand-in: Compose's Arrangement under its shrunk name (a type only: nothing is laid out by it here).
package w;

public final class a_2 {
    public static final a_2 a = new a_2();

    public interface e_2 {
    }

    /** Center */
    public e_2 b() {
        return null;
    }

    /** SpaceEvenly */
    public e_2 d() {
        return null;
    }
}
