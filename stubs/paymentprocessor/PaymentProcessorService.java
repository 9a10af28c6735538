// Stand-in: the card payment processor, an outside service that PaymentNavigator.buildPaymentIntent
// starts (declared in the manifest for its action). It answers through the intent's "pending_result"
// with "payment_success" and, on a decline, "error_text". It declines every payment unless a test's
// own call to approveNext() lets the next one through.
package paymentprocessor;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class PaymentProcessorService extends Service {
    private static boolean approveNext;

    public static synchronized void approveNext() {
        approveNext = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean approved = takeApproval();
        Intent answer = new Intent().putExtra("payment_success", approved);
        if (!approved) {
            answer.putExtra("error_text", "Declined: " + intent.getSerializableExtra("total") + " for order " + intent.getStringExtra("order_id"));
        }
        try {
            ((PendingIntent) intent.getParcelableExtra("pending_result")).send(this, approved ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
        } catch (PendingIntent.CanceledException e) {
            Log.w("PaymentProcessor", "the payer is gone", e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
