// Stand-in: an outside Rx library's subscriber under its shrunk name, handing on to an rx 1.x rx.Subscriber.
package ni;

import rx.Subscriber;

public class k_2 {
    private final Subscriber<? super Object> subscriber;

    public k_2(Subscriber<? super Object> subscriber) {
        this.subscriber = subscriber;
    }

    /** onNext */
    public void e(Object value) {
        subscriber.onNext(value);
    }

    /** onCompleted */
    public void b() {
        subscriber.onCompleted();
    }

    public void onError(Throwable throwable) {
        subscriber.onError(throwable);
    }
}
