// Stand-in: an outside Rx library's one-argument action under its shrunk name; it is an rx 1.x Action1.
package ri;

import rx.functions.Action1;

public interface b_2 extends Action1<Object> {
    void a(Object value);

    @Override
    default void call(Object value) {
        a(value);
    }
}
