// Stand-in: an outside Rx library's Observable under its shrunk name, handing on to rx 1.x (rx.Observable).
package ni;

import ri.b_2;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

public class i_2 {
    public final rx.Observable<Object> a;

    @SuppressWarnings("unchecked")
    public i_2(rx.Observable<?> observable) {
        this.a = (rx.Observable<Object>) observable;
    }

    public Object b() {
        return a.toBlocking().first();
    }

    /** just */
    public static i_2 n(Object value) {
        return new i_2(rx.Observable.just(value));
    }

    /** error */
    public static i_2 k(Throwable throwable) {
        return new i_2(rx.Observable.error(throwable));
    }

    /** zip of two with a function */
    public static i_2 C(i_2 first, i_2 second, Func2<Object, Object, Object> zipper) {
        return new i_2(rx.Observable.zip(first.a, second.a, zipper));
    }

    /** map */
    public i_2 o(Func1<Object, Object> mapper) {
        return new i_2(a.map(mapper));
    }

    /** flatMap */
    public i_2 l(Func1<Object, i_2> mapper) {
        return new i_2(a.flatMap(value -> mapper.call(value).a));
    }

    /** doOnNext */
    public i_2 i(b_2 action) {
        return new i_2(a.doOnNext(action));
    }

    /** onErrorReturn */
    public i_2 s(Func1<Object, Object> resume) {
        return new i_2(a.onErrorReturn(resume::call));
    }

    /** subscribeOn */
    public i_2 x(Scheduler scheduler) {
        return new i_2(a.subscribeOn(scheduler));
    }

    /** observeOn */
    public i_2 q(Scheduler scheduler) {
        return new i_2(a.observeOn(scheduler));
    }

    /** doOnUnsubscribe: runs when the subscriber lets go, after the end or on cancel */
    public i_2 j(Action0 action) {
        return new i_2(a.doOnUnsubscribe(action));
    }

    /** subscribe(onNext, onError) */
    public Subscription w(b_2 onNext, b_2 onError) {
        return a.subscribe(onNext, onError::a);
    }

    /** subscribe(onNext) */
    public Subscription v(b_2 onNext) {
        return a.subscribe(onNext);
    }
}
