// Stand-in: an outside library's response holder under its shrunk name; field a is the body.
package rd;

public class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
