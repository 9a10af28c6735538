/*
 * Drives OrderActivity under Robolectric against a ShopServer whose seed JSON each test edits
 * before launching, then reads the result from the order_details, order_message and order_progress
 * views. launch builds and sets up the activity and waits for either text, so it covers both a
 * loaded order and a signed-out launch. The requests recorded in server.received are counted by
 * path to tell whether the order reloaded. Errors go straight into the activity's presenter as
 * PosErrorContainer values parsed from a JSON error body.
 */
package com.mirotra.customer.core.order.activities;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.yumasoft.ypos.bcaholding.customer.R;

import models.ErrorResponse;
import server.ShopServer;
import server.SignedInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;

import static org.junit.Assert.*;

/** The launcher screen, its order shown and the status screen opened from it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends SignedInServerTest {

    /**
     * cartLoads counts requests to this path, so a rise by one means one more load of the seeded
     * cart.
     */
    private static final String CART = "/api/Carts/cart-ann-harbour";

    private OrderActivity activity;

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Waits for either text because a signed-out launch fills only the message ("Login") and
        // leaves the details empty, as the first test asserts.
        await(() -> !details().isEmpty() || !message().isEmpty());
    }

    private String details() {
        return ((TextView) activity.findViewById(R.id.order_details)).getText().toString();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.order_message)).getText().toString();
    }

    private boolean loading() {
        return activity.findViewById(R.id.order_progress).isShown();
    }

    /**
     * First element of the seed array under key; tests change this JsonObject in place before a
     * launch or refresh, and the screen then reflects the change, as the removed menu item below
     * shows.
     */
    private JsonObject seeded(String key) {
        return server.seed.getAsJsonArray(key).get(0).getAsJsonObject();
    }

    private long cartLoads() {
        return server.received.stream().filter(r -> r.path.equals(CART)).count();
    }

    /**
     * Parses a body with one error entry, e.g. error("STORE_CLOSED") parses
     * {"errors":[{"code":"STORE_CLOSED"}]} into an ErrorResponse, wrapped with null as the second
     * argument.
     */
    private static PosErrorContainer error(String code) {
        return new PosErrorContainer(JsonUtils.getGson().fromJson("{\"errors\":[{\"code\":\"" + code + "\"}]}",
                ErrorResponse.class), null);
    }

    @Test
    public void opensTheSelectedStoresOrderReportingItemsGoneFromTheMenuOrOpensLogin() throws InterruptedException {
        // Dropping the second menu item of the first store leaves the bread line off the menu: the
        // whole order is still shown, and the message reports "invalid order items: [bread]".
        seeded("stores").getAsJsonArray("menuItems").remove(1);
        launch();
        await(() -> !details().isEmpty());
        assertEquals("Order cart-ann-harbour at Harbour Street Kitchen\nTAKE_OUT, As soon as possible\n"
                + "2 × Tomato soup, 9.00\n1 × Sourdough bread, 2.00\nPickup enabled: true", details());
        assertEquals("invalid order items: [bread]", message());

        // With the token cleared, the next launch shows "Login" and no order details.
        ApiClient.getInstance().setAuthToken(null);
        launch();
        assertEquals("Login", message());
        assertEquals("", details());
    }

    @Test
    public void errorsOpenVerificationShowTheClosedStoreOrReloadAndShowTheError() throws Exception {
        launch();
        long loads = cartLoads();
        // CONTACT_NOT_VERIFIED only sets the message; the progress view stays hidden, so no reload
        // starts.
        activity.presenter.onErrorReceived(error("CONTACT_NOT_VERIFIED"));
        assertEquals("Contact verification", message());
        assertFalse(loading());

        // STORE_CLOSED names the closed store and starts a reload: the progress view shows, then
        // hides after exactly one more cart request.
        activity.presenter.onErrorReceived(error("STORE_CLOSED"));
        assertEquals("Harbour Street Kitchen is closed", message());
        assertTrue(loading());
        await(() -> !loading());
        assertEquals(loads + 1, cartLoads());

        // Takes the port from the server URL, e.g. a URL ending ":41234/api" gives 41234, so the
        // failure message can be matched and a new server started on the same port.
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/api", "$1"));
        server.stop();
        activity.findViewById(R.id.order_refresh).performClick();
        await(() -> activity.findViewById(R.id.order_retry).isShown());
        assertTrue(message(), message().startsWith("Failed to connect to /127.0.0.1:" + port));

        server = new ShopServer(port);
        activity.findViewById(R.id.order_retry).performClick();
        // cartLoads() > 0 here counts only requests to the new server, so this waits for the
        // retry's first cart load.
        await(() -> cartLoads() > 0 && !loading());
        assertFalse(activity.findViewById(R.id.order_retry).isShown());
        assertTrue(details().startsWith("Order cart-ann-harbour"));
    }

    @Test
    public void aPastDeliveryDateIsClearedUnlessTheStoreAllowsPastDates() throws InterruptedException {
        // One hour ago; a past DELIVERY date shows as "As soon as possible" until the store gets
        // allowsPastDates and the order is refreshed, after which the date appears in the default
        // date-time format.
        Date past = new Date(System.currentTimeMillis() - 3_600_000);
        seeded("carts").addProperty("type", "DELIVERY");
        seeded("carts").add("scheduledDate", JsonUtils.getGson().toJsonTree(past));
        launch();
        await(() -> !details().isEmpty());
        assertTrue(details(), details().contains("DELIVERY, As soon as possible"));

        seeded("stores").addProperty("allowsPastDates", true);
        activity.findViewById(R.id.order_refresh).performClick();
        await(() -> details().contains("DELIVERY, " + DateFormat.getDateTimeInstance().format(past)));
    }
}
