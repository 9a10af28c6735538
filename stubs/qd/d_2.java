// Stand-in: an outside library's response holder under its shrunk name, as ApiClient.refreshToken() gives it.
package qd;

public class d_2 extends rd.a_2 {

    public d_2(Object a) {
        super(a);
    }
}
