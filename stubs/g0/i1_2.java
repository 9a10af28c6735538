// Stand-in: Compose's MutableState under its shrunk name.
package g0;

public interface i1_2 {
    Object getValue();

    void setValue(Object value);
}
