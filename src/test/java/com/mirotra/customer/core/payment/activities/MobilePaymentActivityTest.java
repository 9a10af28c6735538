/*
 * Drives the mobile payment screen for the cart CART. OrderActivity.openPayment opens it, so the
 * intent is the one the app builds. Before each test the seeded cart gets a MOBILE payment method
 * with card "visa-4242". The PendingResults shadow, installed through @Config, turns pending
 * results into broadcasts that reach onActivityResult, which lets the payment processor service
 * report back. pay starts that service by hand from the started-service intent, and tests read
 * outcomes from the screen and from the "payments" object in server.seed.
 */
package com.mirotra.customer.core.payment.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.activities.OrderStatusActivity;
import com.mirotra.customer.core.pin.ui.PinView;
import com.yumasoft.ypos.bcaholding.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import paymentprocessor.PaymentProcessorService;
import server.SignedInServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The payment screen, MobilePaymentActivity, opened as OrderActivity.openPayment opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MobilePaymentActivityTest.PendingResults.class)
public class MobilePaymentActivityTest extends SignedInServerTest {

    /** The host's part that Robolectric lacks: a pending result, once sent, reaches onActivityResult. */
    @Implements(Activity.class)
    public static class PendingResults extends ShadowActivity {
        @Implementation
        protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
            // The action is unique per request code and activity instance, so two activities or
            // two requests never receive each other's results.
            String action = "pending-result-" + requestCode + "-" + System.identityHashCode(realActivity);
            realActivity.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent result) {
                    // Unregistering first means each pending result is delivered at most once.
                    realActivity.unregisterReceiver(this);
                    // The result code is always RESULT_OK; the intent carries whatever the sender
                    // filled in.
                    callOnActivityResult(requestCode, Activity.RESULT_OK, result);
                }
            }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            // The data intent is copied with the unique action set; FLAG_MUTABLE lets the sender
            // add extras when it sends.
            return PendingIntent.getBroadcast(realActivity, requestCode, new Intent(data).setAction(action), PendingIntent.FLAG_MUTABLE);
        }
    }

    /**
     * Used both as the seeded cart's id and as the order_id the processor service receives.
     */
    private static final String CART = "cart-ann-harbour";

    private MobilePaymentActivity activity;

    @Before
    public void chooseCard() {
        server.seed.getAsJsonArray("carts").get(0).getAsJsonObject()
                .add("paymentMethod", JsonParser.parseString("{\"channel\":\"MOBILE\",\"cardId\":\"visa-4242\"}"));
    }

    private void open() {
        // OrderActivity is created only to call openPayment; the payment intent is then taken from
        // its started activities.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        orders.openPayment(CART, null);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        activity = Robolectric.buildActivity(MobilePaymentActivity.class, intent).setup().get();
    }

    private void openLoaded() throws InterruptedException {
        open();
        await(() -> shown(R.id.mobilePayment_confirm));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // isShown also requires every ancestor to be visible, unlike a check of the view's own
        // flag.
        return activity.findViewById(id).isShown();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Confirms and runs the processor service that the screen starts, as the system would. */
    private void pay() throws InterruptedException {
        click(R.id.mobilePayment_confirm);
        // The service starts only after the confirm-time order fetch succeeds, so the test waits
        // for it.
        await(() -> shadowOf(activity).peekNextStartedService() != null);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(CART, started.getStringExtra("order_id"));
        // resolveService checks that the started intent matches a service declared in the
        // manifest.
        assertNotNull(activity.getPackageManager().resolveService(started, 0));
        // Runs create and then onStartCommand with flags 0 and startId 1, as the system would.
        Robolectric.buildService(PaymentProcessorService.class, started).create().startCommand(0, 1);
        await(() -> shown(R.id.mobilePayment_success));
    }

    private JsonObject payments() {
        return server.seed.getAsJsonObject("payments");
    }

    @Test
    public void showsTheOrderAtOnceOrOnlyAfterTheStoredPin() throws InterruptedException {
        openLoaded();
        assertEquals("H-1001", text(R.id.mobilePayment_orderNumber));
        assertEquals("11.00 EUR", text(R.id.mobilePayment_amount));
        assertEquals("**** **** **** 4242", text(R.id.mobilePayment_cardPan));
        // With no tip chosen, the tips line shows the plain total of 11.00 EUR.
        assertEquals("11.00 EUR", text(R.id.mobilePayment_tipsDetails));

        // A stored PIN makes the next open ask for it before loading the order.
        Application.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(Application.PIN, "2468").commit();
        // Baseline for the request count, so only requests made after this point are examined.
        int asked = server.received.size();
        open();
        PinView pin = (PinView) ((ViewGroup) activity.findViewById(R.id.pin_container)).getChildAt(0);
        pin.setText("1111");
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The sleep gives a wrongly accepted PIN time to send a request; a wrong PIN clears the
        // field, keeps the PIN view and requests no payment.
        Thread.sleep(200);
        assertTrue(shown(R.id.pin_container));
        assertEquals("", pin.getText().toString());
        assertFalse(server.received.stream().skip(asked).anyMatch(r -> r.path.startsWith("/api/Payments")));

        // The right PIN hides the PIN view and loads the same order.
        pin.setText("2468");
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> shown(R.id.mobilePayment_confirm));
        assertFalse(shown(R.id.pin_container));
        assertEquals("H-1001", text(R.id.mobilePayment_orderNumber));
    }

    @Test
    public void aTipFromTheListIsAddedToTheTotalAtItsPercent() throws InterruptedException {
        openLoaded();
        click(R.id.mobilePayment_tipsLayout);
        await(() -> shown(R.id.mobilePayment_tipsChooseLayout));
        ViewGroup list = activity.findViewById(R.id.mobilePayment_tipsChooseLayout);
        assertEquals(3, list.getChildCount());
        TextView percent = list.getChildAt(1).findViewById(R.id.payment_tipsPercentValue);
        TextView amount = list.getChildAt(1).findViewById(R.id.payment_tipsAmount);
        // 12.5 % of 11.00 is 1.375, shown as 1.38 EUR; choosing it makes the total 12.38 EUR.
        assertEquals("12.5 % 1.38 EUR", percent.getText() + " " + amount.getText());

        list.getChildAt(1).performClick();
        await(() -> text(R.id.mobilePayment_tipsDetails).equals("12.38 EUR"));
        assertFalse(shown(R.id.mobilePayment_tipsChooseLayout));
        click(R.id.mobilePayment_tipsLayout);
        await(() -> shown(R.id.mobilePayment_tipsChooseLayout));
        // When the list opens again, only the chosen row's selector has a background.
        assertNotNull(list.getChildAt(1).findViewById(R.id.payment_tipsSelector).getBackground());
        assertNull(list.getChildAt(0).findViewById(R.id.payment_tipsSelector).getBackground());
    }

    @Test
    public void theProcessorDeclinesUnlessApprovedAnApprovalIsRecordedOnceAndPlacesTheOrder() throws InterruptedException {
        openLoaded();
        pay();
        // Without approval the processor declines, quoting the amount and the cart id, and nothing
        // is recorded under "paid".
        assertEquals("Declined: 11.00 for order " + CART, text(R.id.mobilePayment_success));
        assertFalse(payments().getAsJsonObject("paid").has(CART));

        openLoaded();
        PaymentProcessorService.approveNext();
        pay();
        assertEquals("Payment done", text(R.id.mobilePayment_success));
        // The approved payment is recorded as 11 under the cart id, and a confirm click after
        // success finishes the screen.
        assertEquals(11, payments().getAsJsonObject("paid").get(CART).getAsInt());
        click(R.id.mobilePayment_confirm);
        assertTrue(activity.isFinishing());

        open();
        // Opening an already paid cart finishes at once and starts OrderStatusActivity with the
        // cart id as its order id.
        await(() -> activity.isFinishing());
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(CART, status.getStringExtra(OrderStatusActivity.EXTRA_ORDER_ID));
        OrderStatusActivity screen = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        TextView details = screen.findViewById(R.id.details);
        // The status screen shows the order as paid, with the store's name on the first line.
        await(() -> details.getText().toString().endsWith("\nStatus: paid"));
        assertTrue(details.getText().toString().startsWith("Harbour Street Kitchen\n"));
    }

    @Test
    public void anOrderThatCannotBeFetchedAtConfirmShowsTheErrorAndStartsNoPayment() throws InterruptedException {
        openLoaded();
        // Removing the cart after loading makes the fetch at confirm fail.
        server.seed.getAsJsonArray("carts").remove(0);
        click(R.id.mobilePayment_confirm);
        await(() -> shown(R.id.error_label));
        assertFalse(text(R.id.error_label).isEmpty());
        assertFalse(shown(R.id.mobilePayment_success));
        // The null result shows that no payment service was started.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void tappingTheOrderShowsTheReceiptMessageAndCloses() throws InterruptedException {
        openLoaded();
        click(R.id.mobilePayment_orderLayout);
        // The receipt toast lists the cart, the currency and the group, and the tap also finishes
        // the screen.
        assertEquals("Receipt: " + CART + ", EUR, harbour-group", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
