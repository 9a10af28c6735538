// Stand-in: an outside Rx library's Observable under its shrunk name, handing on to rx 1.x (rx.Observable).
package ni;

public class i_2 {
    public final rx.Observable<Object> a;

    @SuppressWarnings("unchecked")
    public i_2(rx.Observable<?> observable) {
        this.a = (rx.Observable<Object>) observable;
    }

    public Object b() {
        return a.toBlocking().first();
    }
}
