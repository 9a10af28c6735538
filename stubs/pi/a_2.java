// Stand-in: an outside Rx library's Android schedulers under their shrunk name; c() is the main-thread rx 1.x Scheduler.
package pi;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
    private static Scheduler mainThread;

    private a_2() {
    }

    public static synchronized Scheduler c() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = Schedulers.from(handler::post);
        }
        return mainThread;
    }
}
