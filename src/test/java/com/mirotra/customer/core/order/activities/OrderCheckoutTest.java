/*
 * Exercises the checkout control of OrderActivity through to what it opens. Each test edits the
 * seeded cart, store or profile, then checkout launches the activity, waits for the order details
 * and clicks order_checkout. Results are read from Robolectric shadows: the latest AlertDialog for
 * pickers and the confirmation, the next started intent for the payment and status screens, and
 * server.received for the saves the client made. The status screen is built by hand from the
 * recorded intent, since Robolectric records started activities instead of launching them.
 */
package com.mirotra.customer.core.order.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.yumasoft.ypos.bcaholding.customer.R;

import server.SignedInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The checkout control of the launcher screen, through to the payment and order status screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest extends SignedInServerTest {

    private OrderActivity activity;

    private JsonObject seeded(String key) {
        return server.seed.getAsJsonArray(key).get(0).getAsJsonObject();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String message() {
        return text(activity, R.id.order_message);
    }

    /** Opens the selected store's order, paid through channel unless null, and asks for its next step. */
    private void checkout(String channel) throws InterruptedException {
        // The channel becomes the seeded cart's paymentMethod {"channel": channel}; with null
        // nothing is added, which is the missing step aMissingStepOpensItsPicker relies on.
        if (channel != null) {
            seeded("carts").add("paymentMethod", JsonParser.parseString("{\"channel\": \"" + channel + "\"}"));
        }
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Clicking only after the details show makes checkout act on a loaded order.
        await(() -> !text(activity, R.id.order_details).isEmpty());
        activity.findViewById(R.id.order_checkout).performClick();
    }

    private AlertDialog latestDialog() throws InterruptedException {
        // Waits for any dialog; the one returned is simply the latest, so callers must not have
        // left an earlier dialog behind.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aMissingStepOpensItsPicker() throws InterruptedException {
        checkout(null);
        AlertDialog picker = latestDialog();
        assertEquals("Payment method", shadowOf(picker).getTitle().toString());
        // The picker lists the store's methods as plain strings, CASH first.
        assertEquals("CASH", picker.getListView().getAdapter().getItem(0));
    }

    @Test
    public void anItemGoneFromTheMenuIsClearedAndTheOrderReloads() throws InterruptedException {
        // With the bread item gone from the menu, checkout removes that line from the cart (one
        // item left on the server) and reloads instead of opening a dialog, so details now list
        // only the soup before the payment method.
        seeded("stores").getAsJsonArray("menuItems").remove(1);
        checkout("CASH");
        await(() -> !text(activity, R.id.order_details).contains("bread"));
        assertTrue(text(activity, R.id.order_details).contains("\n2 × Tomato soup, 9.00\nPayment method: CASH\nPickup"));
        assertEquals(1, seeded("carts").getAsJsonArray("items").size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUnverifiedContactStopsTheCheckout() throws InterruptedException {
        // An unverified profile contact stops checkout with a message and no confirmation dialog.
        seeded("profiles").getAsJsonObject("contact").addProperty("verified", false);
        checkout("CASH");
        await(() -> message().equals("Your contact is not verified"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void payOpensThePaymentScreenForTheSavedOrder() throws InterruptedException {
        // For the MOBILE channel the cart is saved with a PUT and MobilePaymentActivity starts
        // with the cart id as EXTRA_ORDER_ID.
        checkout("MOBILE");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobilePaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("cart-ann-harbour", payment.getStringExtra(PaymentViewModel.EXTRA_ORDER_ID));
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/api/Carts/cart-ann-harbour")));
    }

    @Test
    public void aConfirmedCheckoutPlacesTheOrderAndOpensItsStatusScreen() throws InterruptedException {
        checkout("CASH");
        AlertDialog dialog = latestDialog();
        // The line totals 9.00 and 2.00 seen on the order screen add up to the 11.00 shown.
        assertEquals("Order cart-ann-harbour at Harbour Street Kitchen\nTotal: 11.00", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> message().equals("Order placed"));

        // After "Order placed" the started intent opens OrderStatusActivity, which lists the items
        // and ends with the status.
        OrderStatusActivity status = Robolectric.buildActivity(OrderStatusActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> !text(status, R.id.title).isEmpty());
        assertEquals("Harbour Street Kitchen", text(status, R.id.title));
        assertTrue(text(status, R.id.details).startsWith("Harbour Street Kitchen\n2 × Tomato soup\n1 × Sourdough bread\n"));
        assertTrue(text(status, R.id.details).endsWith("\nStatus: placed"));
    }

    @Test
    public void aStoreClosedAtPlacingIsShownAndTheOrderReloads() throws InterruptedException {
        checkout("CASH");
        AlertDialog dialog = latestDialog();
        // The store closes after the dialog is shown, so placing fails: the closed store is named,
        // the order reloads, no screen starts and the cart keeps its id.
        seeded("stores").addProperty("closed", true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> message().equals("Harbour Street Kitchen is closed"));
        await(() -> !activity.findViewById(R.id.order_progress).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("cart-ann-harbour", seeded("carts").get("id").getAsString());
    }
}
