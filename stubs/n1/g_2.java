// Stand-in: Compose's ComposeUiNode under its shrunk name; its node setters are not used here (none).
package n1;

public interface g_2 {
    a_2 x0 = new a_2();

    final class a_2 {
        /** Constructor */
        public ch.a_2 a() {
            return null;
        }

        /** SetCompositeKeyHash */
        public ch.p_2 b() {
            return null;
        }

        /** SetMeasurePolicy */
        public ch.p_2 c() {
            return null;
        }

        /** SetResolvedCompositionLocals */
        public ch.p_2 e() {
            return null;
        }
    }
}
