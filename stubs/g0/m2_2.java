// Stand-in: Compose's ScopeUpdateScope under its shrunk name: a takes the block that runs the group again.
package g0;

import kotlin.jvm.functions.Function2;

public interface m2_2 {
    void a(Function2 block);
}
