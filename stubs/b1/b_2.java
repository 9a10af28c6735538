// Stand-in: Compose's Painter under its shrunk name: a drawable resource.
package b1;

public final class b_2 {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
