// Stand-in: Compose's Alignment under its shrunk name (a type only: nothing is laid out by it here).
package s0;

public interface b_2 {
    a_2 a = new a_2();

    /** Horizontal */
    interface b_3 {
    }

    /** Vertical */
    interface c_2 {
    }

    final class a_2 {
        /** CenterHorizontally */
        public b_3 e() {
            return null;
        }

        /** CenterVertically */
        public c_2 f() {
            return null;
        }
    }
}
