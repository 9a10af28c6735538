/*
 * Drives the editing controls of OrderActivity, from notes, guest count, type, address and
 * schedule to table, payment method, items, store, tip, legal agreement and tags, and checks each
 * edit both on screen and in the seeded cart held by ShopServer. The helpers make one pattern:
 * click or open a control, read the latest AlertDialog's list through entries, choose with pick or
 * enter text with type, then await the cart field and the details text. Controls are looked up by
 * passing R.string ids to findViewById. launch can first select a store through shared
 * preferences, and some tests edit the seeded stores or profile beforehand.
 */
package com.mirotra.customer.core.order.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.EventBus;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import menu.ItemPrice;
import menu.MenuItem;
import server.SignedInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The order editing controls of the launcher screen against the server stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditingTest extends SignedInServerTest {

    private OrderActivity activity;

    /**
     * commit writes the selected store synchronously, so the value is in place when the activity
     * reads its settings.
     */
    private void launch(String storeId) throws InterruptedException {
        if (storeId != null)
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("selected_store_id", storeId).commit();
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Waiting for details starting with "Order" and the progress view hidden means the first
        // load has finished before a test clicks anything.
        await(() -> details().startsWith("Order") && !activity.findViewById(R.id.order_progress).isShown());
    }

    private String details() {
        return ((TextView) activity.findViewById(R.id.order_details)).getText().toString();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.order_message)).getText().toString();
    }

    private void click(int control) {
        activity.findViewById(control).performClick();
        // Idling the main looper runs what the click posted, so a dialog it opens is the latest
        // one before the next helper reads it.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the control and waits for the dialog it opens. */
    private void open(int control) throws InterruptedException {
        // Compares by identity with the dialog that was latest before the click; otherwise a
        // dialog left from an earlier step would satisfy the wait at once.
        AlertDialog before = dialog();
        click(control);
        await(() -> dialog() != before);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> entries() {
        // Gives an empty list when there is no dialog or no list view, as with a text-entry
        // dialog, so it can be polled in await conditions.
        ListAdapter adapter = dialog() != null && dialog().getListView() != null ? dialog().getListView().getAdapter() : null;
        List<String> entries = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            entries.add(adapter.getItem(i).toString());
        return entries;
    }

    private static void pick(String entry) {
        // Clicks the position where the entry's text appears in entries, so choices are made by
        // label.
        shadowOf(dialog()).clickOnItem(entries().indexOf(entry));
        ShadowLooper.idleMainLooper();
    }

    private static void type(String text) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(text);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The cart the screen opened: the last one. */
    private JsonObject cart() {
        JsonElement carts = server.seed.getAsJsonArray("carts");
        return carts.getAsJsonArray().get(carts.getAsJsonArray().size() - 1).getAsJsonObject();
    }

    private String field(String name) {
        JsonElement value = cart().get(name);
        // Primitives come back as their string, objects and arrays as JSON text so tests can match
        // pieces like "\"notes\":\"Extra hot\""; null means the field is absent, used to check
        // that a value was cleared.
        return value == null ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private JsonObject store(int index) {
        return server.seed.getAsJsonArray("stores").get(index).getAsJsonObject();
    }

    private TextView line() {
        // The first child of order_items is the first order line; clicking it opens that line's
        // notes dialog.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.order_items)).getChildAt(0);
    }

    private long saves() {
        // Counts every PUT, so a rise shows a save even when the cart content stays the same.
        return server.received.stream().filter(r -> r.method.equals("PUT")).count();
    }

    @Test
    public void orderAndItemNotesAreSyncedAnUnknownItemChangesNothing() throws InterruptedException {
        launch(null);
        click(R.string.screen_notes);
        type("No onions");
        await(() -> "No onions".equals(field("notes")));

        line().performClick();
        type("Extra hot");
        await(() -> field("items").contains("\"notes\":\"Extra hot\"") && !activity.findViewById(R.id.order_progress).isShown());
        assertEquals("Tomato soup: Extra hot", line().getText().toString());
        // An unknown line id changes nothing: line-1 in the order repository keeps "Extra hot".
        activity.presenter.onNotesEdited("Cold", "no-such-line");
        assertEquals("Extra hot", Application.getAppComponent().orderRepository().getOrder("cart-ann-harbour").findItem("line-1").notes);
    }

    @Test
    public void guestCountIsSetOnTheServerAndReadBack() throws InterruptedException {
        launch(null);
        click(R.string.screen_guest_count);
        pick("4");
        await(() -> "4".equals(field("guestCount")) && details().contains("Guests: 4"));
    }

    @Test
    public void onlyAddressesInTheStoresZonesAreEnabledATypeChangeDropsTheAddress() throws InterruptedException {
        launch(null);
        click(R.string.order_type);
        pick("DELIVERY");
        click(R.string.delivery_address);
        // The profile's addresses come first, then "Add address"; only the first address lies in
        // the harbour store's zones, and the add entry stays enabled.
        assertEquals(Arrays.asList("2 Park Lane, Springfield", "9 Mill Road, Shelbyville", "Add address"), entries());
        ListAdapter zones = dialog().getListView().getAdapter();
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(zones.isEnabled(0), zones.isEnabled(1), zones.isEnabled(2)));
        pick("2 Park Lane, Springfield");
        await(() -> field("deliveryAddress") != null && details().contains("Delivery address: 2 Park Lane"));

        // Picking DELIVERY again still saves but keeps the address; switching to TAKE_OUT clears
        // deliveryAddress on the server.
        long saves = saves();
        click(R.string.order_type);
        pick("DELIVERY");
        await(() -> saves() > saves);
        assertNotNull(field("deliveryAddress"));
        click(R.string.order_type);
        pick("TAKE_OUT");
        await(() -> "TAKE_OUT".equals(field("type")) && field("deliveryAddress") == null);

        click(R.string.delivery_address);
        pick("Add address");
        // "Add address" reports the store's city instead of opening a dialog, and current_location
        // then leads to the address editor for "7 Station Road".
        assertEquals("Add address: Springfield", message());
        click(R.string.current_location);
        await(() -> message().equals("Address editor: 7 Station Road"));
    }

    @Test
    public void externalDeliveryTakesTheZonesOfTheOpenStoresNearestTheVenue() throws InterruptedException {
        // With store 0 closed and market selected, the enabled addresses flip compared with the
        // harbour case: the first is disabled, the second enabled.
        store(0).addProperty("closed", true);
        launch("market");
        click(R.string.delivery_address);
        await(() -> entries().size() == 3);
        ListAdapter zones = dialog().getListView().getAdapter();
        assertEquals(Arrays.asList(false, true, true), Arrays.asList(zones.isEnabled(0), zones.isEnabled(1), zones.isEnabled(2)));
    }

    @Test
    public void takeOutOffersAsapThePresetDelaysAndOtherDateWithTheStoresTimeSlots() throws InterruptedException {
        launch(null);
        click(R.string.schedule);
        assertEquals(Arrays.asList("As soon as possible", "In 15 minutes", "In 30 minutes", "In 60 minutes", "Other date"), entries());
        // asked is taken before the pick, so the saved date minus asked is 30 minutes plus
        // processing time: the window allows 1 s below and 10 s above 1_800_000 ms.
        long asked = System.currentTimeMillis();
        pick("In 30 minutes");
        await(() -> field("scheduledDate") != null);
        long delay = JsonUtils.getGson().fromJson(cart().get("scheduledDate"), Date.class).getTime() - asked;
        assertTrue(String.valueOf(delay), delay > 1_799_000 && delay < 1_810_000);

        click(R.string.schedule);
        pick("As soon as possible");
        // ASAP shows in the details at once, while clearing scheduledDate on the server is
        // awaited.
        assertTrue(details().contains("TAKE_OUT, As soon as possible"));
        await(() -> field("scheduledDate") == null);

        // The UTC noon is split into local calendar fields, so feeding them to the date and then
        // the time picker, each confirmed with its positive button, must save exactly that
        // instant.
        Instant noon = Instant.parse("2030-01-15T12:00:00Z");
        Calendar at = Calendar.getInstance();
        at.setTime(Date.from(noon));
        click(R.string.schedule);
        pick("Other date");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> details().contains(DateFormat.getDateTimeInstance().format(Date.from(noon))));
        assertEquals(Date.from(noon), JsonUtils.getGson().fromJson(cart().get("scheduledDate"), Date.class));

        click(R.string.schedule);
        pick("Other date");
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        // Opening "Other date" again reports the take-out times from 30 minutes after the
        // scheduled noon (12:30 UTC) to 22:00 UTC that day, in short local time.
        await(() -> message().startsWith("Take-out time: " + time.format(Date.from(noon.plusSeconds(1800))) + ", ")
                && message().endsWith(", " + time.format(Date.from(Instant.parse("2030-01-15T22:00:00Z")))));
    }

    @Test
    public void tablesAndPaymentMethodsOfTheStoreSavedCardsAfterMobileAndRemovable() throws InterruptedException {
        launch("market");
        click(R.string.order_type);
        pick("DINE_IN");
        click(R.string.screen_table);
        // Tables are listed as floor name and table name for the market store once DINE_IN is
        // chosen.
        assertEquals(Arrays.asList("terrace T1", "terrace T2", "hall H1"), entries());
        pick("terrace T2");
        await(() -> field("floorPlan") != null && field("floorPlan").contains("T2") && details().contains("Table: terrace T2"));

        open(R.string.screen_payment_method);
        // Polled because the entries of the reopened dialog are checked in full, including the
        // saved card listed after MOBILE.
        await(() -> entries().equals(Arrays.asList("MOBILE", "MOBILE visa-4242", "CASH", "Add a bank card")));
        pick("CASH");
        await(() -> field("paymentMethod") != null && field("paymentMethod").contains("CASH"));

        open(R.string.screen_payment_method);
        ListView methods = dialog().getListView();
        // A long click on position 1, the saved card, offers "Remove card"; removing it empties
        // the profile's cards and clears the cart's paymentMethod.
        methods.getOnItemLongClickListener().onItemLongClick(methods, null, 1, 1);
        pick("Remove card");
        await(() -> entries().equals(Arrays.asList("MOBILE", "CASH", "Add a bank card")));
        assertEquals(0, server.seed.getAsJsonArray("profiles").get(0).getAsJsonObject().getAsJsonArray("cards").size());
        await(() -> field("paymentMethod") == null);

        // Without a merchantKey on store 1, after a refresh MOBILE and the saved card are gone,
        // leaving CASH and the add-card entry.
        store(1).remove("merchantKey");
        click(R.id.order_refresh);
        await(() -> !activity.findViewById(R.id.order_progress).isShown());
        open(R.string.screen_payment_method);
        await(() -> entries().equals(Arrays.asList("CASH", "Add a bank card")));
    }

    @Test
    public void menuItemsAreAddedPricedWithModifiersTimesTheQuantityByWeightWithTheServingUnit() throws InterruptedException {
        // minQuantity 2 on market's fourth menu item: picking the coffee listed at 2.50 gives a
        // line priced 3.00 with quantity 2, so total 6.00 = 3.00 × 2.
        store(1).getAsJsonArray("menuItems").get(3).getAsJsonObject().addProperty("minQuantity", 2);
        launch("market");
        click(R.string.add_item);
        await(() -> entries().contains("Coffee: 2.50"));
        pick("Coffee: 2.50");
        await(() -> message().equals("Item details: Coffee, Market Hall Deli, 3.00"));
        await(() -> field("items") != null && field("items").contains("\"price\":3.00"));
        assertTrue(field("items"), field("items").contains("\"quantity\":2,") && field("items").contains("\"total\":6.00"));

        MenuItem cheese = JsonUtils.getGson().fromJson(store(1).getAsJsonArray("menuItems").get(2), MenuItem.class);
        ItemPrice price = new ItemPrice();
        price.modifiersJson = "{}";
        price.modifiersPrice = new BigDecimal("0.50");
        // Adding 0.25 of the cheese by weight yields one line named with the serving unit ("Gouda
        // kg"), quantity 1, unit price 4.00 and price 4.50, the 0.50 modifiers price on top.
        activity.presenter.addOrderItem(cheese, new BigDecimal("0.25"), price, "kg", "cheese");
        OrderItemDto line = Application.getAppComponent().orderRepository().getOrder(activity.presenter.getOrderId()).findItem("cheese");
        assertEquals("Gouda kg", line.name);
        assertEquals(1, line.quantity);
        assertEquals(0, line.unitPrice.compareTo(new BigDecimal("4.00")));
        assertEquals(0, line.price.compareTo(new BigDecimal("4.50")));
    }

    @Test
    public void anotherStoreEvenWithoutTheLinesOnItsMenuIsSyncedAndPostsStoreEventTheSameStoreIsOnlyKept() throws InterruptedException {
        List<Object> earlierStores = new ArrayList<>();
        // Records args[1] of each STORE_EVENT, the store being left, as the "harbour" check below
        // shows.
        EventBus.getInstance().register((id, args) -> earlierStores.add(args[1]), EventBus.STORE_EVENT);
        launch(null);
        long saves = saves();
        open(R.string.store);
        await(() -> entries().equals(Arrays.asList("Harbour Street Kitchen", "Market Hall Deli")));
        pick("Harbour Street Kitchen");
        await(() -> !activity.findViewById(R.id.order_progress).isShown());
        // Picking the store already selected saves nothing: the PUT count is unchanged.
        assertEquals(saves, saves());

        // Switching to market still happens after its first menu item is removed: the event names
        // harbour and the cart's storeId becomes market.
        store(1).getAsJsonArray("menuItems").remove(0);
        open(R.string.store);
        pick("Market Hall Deli");
        await(() -> earlierStores.contains("harbour"));
        assertEquals("market", field("storeId"));

        open(R.string.store);
        ListView stores = dialog().getListView();
        // A long click on the second store shows its address request with id and name instead of
        // selecting it.
        stores.getOnItemLongClickListener().onItemLongClick(stores, null, 1, 1);
        assertEquals("Store address: market, Market Hall Deli", message());
    }

    @Test
    public void tipLegalAgreementAndDietaryTagsReachTheServerLegalInfoShowsTheStoresText() throws InterruptedException {
        launch(null);
        // order_legal sets legalAgreementChecked; the tip is typed as "1.50" and comma-separated
        // tags are saved as a JSON array, e.g. "vegan, nut-free" becomes ["vegan","nut-free"].
        click(R.id.order_legal);
        click(R.string.tip);
        type("1.50");
        await(() -> "1.50".equals(field("tip")) && "true".equals(field("legalAgreementChecked")));
        click(R.string.dietary_tags);
        type("vegan, nut-free");
        await(() -> "[\"vegan\",\"nut-free\"]".equals(field("tags")));
        click(R.string.legal_info);
        // legal_info puts the store's terms as the first child of order_fragment.
        assertEquals("Harbour Street Kitchen terms of sale",
                ((TextView) ((ViewGroup) activity.findViewById(R.id.order_fragment)).getChildAt(0)).getText().toString());
    }
}
