// Stand-in: Compose's ComposeUiNode under its shrunk name; its node setters are not used here (none).
package n1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface g_2 {
    a_2 x0 = new a_2();

    final class a_2 {
        /** Constructor */
        public Function0 a() {
            return null;
        }

        /** SetCompositeKeyHash */
        public Function2 b() {
            return null;
        }

        /** SetMeasurePolicy */
        public Function2 c() {
            return null;
        }

        /** SetResolvedCompositionLocals */
        public Function2 e() {
            return null;
        }
    }
}
