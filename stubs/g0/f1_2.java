// Stand-in: Compose's MutableFloatState under its shrunk name (b: get, g: set).
package g0;

public interface f1_2 {
    float b();

    void g(float value);
}
