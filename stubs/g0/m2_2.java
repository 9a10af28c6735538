// Stand-in: Compose's ScopeUpdateScope under its shrunk name: a takes the block that runs the group again.
package g0;

public interface m2_2 {
    void a(ch.p_2 block);
}
