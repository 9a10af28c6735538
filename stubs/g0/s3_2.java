// Stand-in: Compose's node Updater under its shrunk name: layout nodes are not kept, so setting does nothing.
package g0;

import kotlin.jvm.functions.Function2;

public final class s3_2 {
    private s3_2() {
    }

    public static k_2 a(k_2 composer) {
        return composer;
    }

    public static void b(k_2 composer, Object value, Function2 block) {
    }
}
