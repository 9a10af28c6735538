// Stand-in: an outside Rx library's observable made from a subscriber callback, under its shrunk name, handing on to rx 1.x.
package ni;

import ri.b_2;
import rx.Subscription;

public class e_2 {
    public final rx.Observable<Object> a;

    @SuppressWarnings("unchecked")
    public e_2(rx.Observable<?> observable) {
        this.a = (rx.Observable<Object>) observable;
    }

    /** create: the callback gets a k_2 over each subscriber */
    public static e_2 h(b_2 onSubscribe) {
        return new e_2(rx.Observable.unsafeCreate(subscriber -> onSubscribe.a(new k_2(subscriber))));
    }

    /** subscribe(onNext, onError) */
    public Subscription U(b_2 onNext, b_2 onError) {
        return a.subscribe(onNext, onError::a);
    }
}
