/*
 * Drives the order status screen under Robolectric. Each test opens OrderStatusActivity for an
 * order id through the intent PaymentNavigator builds, waits for the server-backed load, then
 * clicks views by id and checks the text and visibility that result. open replaces the shared
 * controller and activity fields, so text, shown, click and rate always act on the screen opened
 * last. Tests that change server state, such as rating, cancelling or editing the seed, open the
 * same order again to check that the change came back from the server.
 */
package com.mirotra.customer.core.order.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.PaymentNavigator;
import com.mirotra.customer.core.order.activities.OrderStatusActivity;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pushservice.PushService;
import server.SignedInServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The order status screen: OrderStatusActivity with CartFragment against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest extends SignedInServerTest {

    /**
     * Kept so a test can destroy the screen and then check that later pushes send no requests.
     */
    private ActivityController<OrderStatusActivity> controller;
    private OrderStatusActivity activity;

    /** Opens the order's screen as PaymentNavigator does and waits until it has loaded or failed. */
    private CartFragment open(String orderId) throws InterruptedException {
        // setup() takes the activity through create, start and resume; the order intent is built
        // with a null third argument.
        controller = Robolectric.buildActivity(OrderStatusActivity.class,
                PaymentNavigator.buildOrderIntent(RuntimeEnvironment.getApplication(), orderId, null)).setup();
        activity = controller.get();
        // The wait ends on either a title or an error, so open returns for found and missing
        // orders alike; any later state needs its own await.
        await(() -> !text(R.id.title).isEmpty() || !text(R.id.error).isEmpty());
        // The favorite test reaches the fragment's presenter through this returned instance.
        return (CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks only this view's own visibility flag, so a visible view inside a hidden parent still
     * counts as shown.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The value sent is whatever the bar holds when the rate button is clicked; 0 is used to
     * provoke a refusal.
     */
    private void rate(float rating) {
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(rating);
        click(R.id.rate);
    }

    @Test
    public void opensTheOrderWithTitleRestaurantAndItems() throws InterruptedException {
        open("o1");
        assertEquals("Breakfast for two", text(R.id.title));
        assertEquals("Corner Bakery", text(R.id.restaurant));
        assertEquals("Pancakes\nCoffee", text(R.id.items));
        // Details start with the restaurant and then one "quantity × name" line per item; the
        // lines between the items and the status are not checked.
        assertTrue(text(R.id.details).startsWith("Corner Bakery\n2 × Pancakes\n2 × Coffee\n"));
        assertTrue(text(R.id.details).endsWith("\nStatus: placed"));

        // An unknown order shows the server's error code and leaves the title empty.
        open("o9");
        assertEquals("ORDER_NOT_FOUND", text(R.id.error));
        assertEquals("", text(R.id.title));
    }

    @Test
    public void ratingIsKeptAndARefusedOneFinishesWithTheError() throws InterruptedException {
        open("o1");
        rate(4);
        await(() -> !text(R.id.summary).isEmpty());
        // An accepted rating fills the summary with title, status and "Rating: n of 5", shows the
        // cart view and finishes the screen.
        assertEquals("Breakfast for two\nStatus: placed\nRating: 4 of 5", text(R.id.summary));
        assertTrue(shown(R.id.cart));
        assertTrue(activity.isFinishing());

        // Opening o1 again shows the rating the server kept from the step above.
        open("o1");
        assertTrue(text(R.id.details).endsWith("\nRating: 4 of 5"));
        // A rating of 0 is refused: the summary stays empty and the screen still finishes.
        rate(0);
        await(() -> !text(R.id.error).isEmpty());
        assertEquals("INVALID_RATING", text(R.id.error));
        assertEquals("", text(R.id.summary));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelShowsTheEmptyStateAndACancelledOrderCantBeCancelled() throws InterruptedException {
        open("o1");
        click(R.id.cancel);
        // Retry is visible straight after the click, before the empty state arrives
        // asynchronously; a successful cancel does not finish the screen.
        assertTrue(shown(R.id.retry));
        await(() -> shown(R.id.empty));
        assertFalse(activity.isFinishing());

        open("o1");
        assertTrue(text(R.id.details).endsWith("\nStatus: cancelled"));
        // Cancelling an order that is already cancelled gives ORDER_CANCELLED and finishes the
        // screen.
        click(R.id.cancel);
        await(() -> !text(R.id.error).isEmpty());
        assertEquals("ORDER_CANCELLED", text(R.id.error));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitMakesTheServersCopyWithTheLocalNamesTheCurrentOrder() throws InterruptedException {
        open("o1");
        click(R.id.submit);
        await(() -> shown(R.id.cart));
        assertEquals("Order o1 is sent to the store", ShadowToast.getTextOfLatestToast());
        // After submit, the items text is cleared and the toast carries the message from the
        // server's reply.
        assertEquals("", text(R.id.items));

        // The repository's current order holds the server's copy, with the store, item names,
        // description and quantity filled in.
        OrderDto current = Application.getInstance().getOrderRepository().getCurrentOrder();
        assertEquals("Order o1 is sent to the store", current.getMessage());
        assertEquals("s1", current.storeId);
        assertEquals("Corner Bakery", current.store.name);
        assertEquals("Pancakes", current.items.get(0).name);
        assertEquals("With syrup", current.items.get(0).description);
        assertEquals("Coffee", current.items.get(1).name);
        assertEquals(2, current.items.get(1).quantity);
    }

    @Test
    public void reorderOnlyWhenReorderable() throws InterruptedException {
        open("o1");
        click(R.id.reorder);
        assertEquals("2 × Pancakes\n2 × Coffee", text(R.id.reorder_items));

        open("o2");
        click(R.id.reorder);
        // For o2 a reorder click leaves the list empty, while o1 lists every item with its
        // quantity.
        assertEquals("", text(R.id.reorder_items));
    }

    @Test
    public void pushUpdateRefreshesTheDetails() throws InterruptedException {
        open("o2");
        // Sets the status of the second seeded order, which the test takes to be o2, so that the
        // refetch triggered by the push returns "ready".
        server.seed.getAsJsonArray("orders").get(1).getAsJsonObject().getAsJsonObject("info").addProperty("status", "ready");
        PushService.send("o2");
        await(() -> text(R.id.details).endsWith("\nStatus: ready"));

        // After destroy, a push must send no request; the sleep gives any stray request time to
        // reach the server before the counts are compared.
        controller.destroy();
        int requests = server.received.size();
        PushService.send("o2");
        Thread.sleep(300);
        assertEquals(requests, server.received.size());
    }

    @Test
    public void favoriteNotesMessageAndUnavailableActionsShowTheirMessage() throws InterruptedException {
        CartFragment fragment = open("o1");
        click(R.id.favorite);
        // Both favorite and notes show the order id.
        assertEquals("o1", text(R.id.message));
        click(R.id.notes_button);
        assertEquals("o1", text(R.id.notes));

        // The presenter is called directly: showMessage opens an alert with the message and title,
        // and a null store or card yields the "Not available" and "Not supported" toasts.
        fragment.presenter.showMessage("Closed today", "Corner Bakery");
        assertEquals("Closed today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("Corner Bakery", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        fragment.presenter.onStoreSelected(null);
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        fragment.presenter.showCardOptions(null, false);
        assertEquals("Not supported", ShadowToast.getTextOfLatestToast());
    }
}
