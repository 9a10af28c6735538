/*
 * Builds the order screen entirely from Android views and dialogs and drives it through an
 * OrderPresenter2. onCreate finds the layout's views and appends one button per control to the
 * controls group. It then creates the presenter from the intent extras and starts either the login
 * check or the customer's orders. Clicks go to the presenter, which answers through the OrderView
 * methods here to show the order, a picker, an editor or a message line. Every Rx subscription is
 * collected in one CompositeSubscription, cleared in onDestroy, and several controls need the
 * order field, which is null until showOrder first runs.
 */
package com.mirotra.customer.core.order.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.EventBus;
import com.mirotra.customer.core.common.helpers.FormatUtils;
import com.mirotra.customer.core.common.helpers.PaymentNavigator;
import com.mirotra.customer.core.common.misc.ActionItem;
import com.mirotra.customer.core.common.misc.DialogItem;
import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.views.floorplan.FloorPlanItem;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemsDto;
import com.mirotra.customer.core.order.presenters.OrderPresenter2;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.activities.AddBankCardActivity;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.misc.AddressSelection;
import com.mirotra.customer.core.store.network.dtos.PriceDto;
import com.mirotra.customer.core.store.network.dtos.StoreSummary;
import com.mirotra.customer.core.store.network.dtos.TipsDto;
import com.mirotra.customer.core.store.network.dtos.VenueDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;

import api.OrderApi;
import menu.ItemPrice;
import menu.MenuItem;
import rx.Observable;
import orderui.OrderPresenter;
import orderui.OrderView;
import rx.functions.Action1;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import tables.FloorPlan;

/**
 * The order editing screen and the app's start: the order being built, with OrderPresenter2 as its
 * presenter. Without an order id it opens the current order of the selected store. Screens that
 * this app does not hold show as a message naming them and their data.
 */
public class OrderActivity extends FragmentActivity implements OrderView {
    /**
     * Intent keys read in onCreate; the order id chooses the start path, editable defaults to
     * true, and a missing store id or token reaches the presenter as null.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_STORE_ID = "store_id";
    public static final String EXTRA_EDITABLE = "editable";
    public static final String EXTRA_ORDER_TOKEN = "order_token";

    /**
     * Collects every subscription made through addSubscription; onDestroy unsubscribes them
     * together so no callback touches the views after the activity is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Created in onCreate after the controls; the click lambdas read this field only when clicked,
     * so binding them first is fine.
     */
    OrderPresenter presenter;
    private View progress;
    private View retry;
    private TextView message;
    private TextView details;
    private ViewGroup lines;
    private CheckBox legal;
    /**
     * The last order passed to showOrder; null before that, and read by the order type, delivery
     * location, tip, legal and dietary controls and by the table picker.
     */
    private OrderVo order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        progress = findViewById(R.id.order_progress);
        retry = findViewById(R.id.order_retry);
        message = findViewById(R.id.order_message);
        details = findViewById(R.id.order_details);
        // The retry button stays hidden until showLoadError shows it, and load hides it again.
        retry.setOnClickListener(v -> presenter.onRetry());
        findViewById(R.id.order_refresh).setOnClickListener(v -> presenter.onRefreshRequested());
        findViewById(R.id.order_checkout).setOnClickListener(v -> presenter.onOrderActionRequested());
        lines = findViewById(R.id.order_items);
        legal = findViewById(R.id.order_legal);
        legal.setOnClickListener(v -> presenter.setLegalAgreementChecked(legal.isChecked()));
        control(R.string.screen_notes, v -> presenter.showNotes());
        control(R.string.screen_guest_count, v -> presenter.showGuestCount());
        // Lists every order type by its enum name with the current one checked by ordinal; the
        // picked index maps back through the same values() array, so row position and constant
        // always match.
        control(R.string.order_type, v -> choose(R.string.order_type, Arrays.asList(OrderDto.Type.values()), type -> type,
                order.type.ordinal(), which -> presenter.onOrderTypeChanged(OrderDto.Type.values()[which])));
        control(R.string.schedule, v -> presenter.onDateStep());
        control(R.string.screen_table, v -> presenter.onTableStep());
        control(R.string.delivery_address, v -> presenter.onAddressClicked());
        // getCurrentAddress is blocked on inside background, so the wait happens on the
        // server-call thread and the result arrives on the main thread; a null result shows the
        // no-saved-location message instead of selecting anything.
        control(R.string.current_location, v -> addSubscription(ApiClient.background(() -> presenter.getCurrentAddress().toBlocking().first())
                .subscribe(address -> {
                    if (address != null) {
                        presenter.onAddressSelected((Address) address);
                    } else {
                        show(getString(R.string.no_saved_location));
                    }
                }, this::fail)));
        control(R.string.delivery_location, v -> presenter.navigateToAddress(order.store.id, order.store.name));
        control(R.string.screen_payment_method, v -> presenter.onPaymentInfoStep());
        // Empty text clears the tip by passing null, and text such as 12.50 becomes a BigDecimal;
        // text BigDecimal cannot parse raises NumberFormatException, which is shown through fail.
        // The returned editor then gets a decimal number input type.
        control(R.string.tip, v -> edit(R.string.tip, order.tip, true, text -> {
            try {
                presenter.onTipChanged(text.isEmpty() ? null : new BigDecimal(text));
            } catch (NumberFormatException e) {
                fail(e);
            }
        }).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        control(R.string.legal_info, v -> presenter.showLegalInfo(order.store.legalInfo));
        // Splits on commas with any surrounding whitespace after trimming, so "vegan , nut free "
        // gives [vegan, nut free]; an empty field gives an empty list.
        control(R.string.dietary_tags, v -> edit(R.string.dietary_tags, order.tags != null ? TextUtils.join(", ", order.tags) : null, true,
                text -> presenter.setDietaryTags(Arrays.asList(TextUtils.split(text.trim(), "\\s*,\\s*")))));
        control(R.string.store, v -> presenter.setStoreOnly(false));
        control(R.string.add_item, v -> presenter.showLoading());

        Intent intent = getIntent();
        String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        presenter = new OrderPresenter2(this, orderId, intent.getStringExtra(EXTRA_STORE_ID),
                intent.getBooleanExtra(EXTRA_EDITABLE, true), intent.getStringExtra(EXTRA_ORDER_TOKEN));
        showProgress();
        // An explicit order id means the order is opened behind a login; without one the presenter
        // starts from the customer's orders.
        if (orderId != null) {
            presenter.requireLogin();
        } else {
            presenter.loadCustomerOrders(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate.
        presenter.onResumeOrder();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cut before the presenter is told the view is gone, so no pending
        // result reaches a view being torn down; super runs last.
        subscriptions.unsubscribe();
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    /** Loads the order and shows it; a failure goes to onError. */
    private void load(Action1 onError) {
        // Shared by refresh and reload, which differ only in onError; the retry button is hidden
        // and progress shown before the request starts.
        retry.setVisibility(View.GONE);
        showProgress();
        // loadSavedCards emits the order here; progress is hidden on both paths before the order
        // is shown or the error handed on.
        addSubscription(presenter.loadSavedCards().subscribe(order -> {
            hideProgress();
            showOrder((OrderVo) order);
        }, error -> {
            hideProgress();
            onError.call(error);
        }));
    }

    private void show(CharSequence text) {
        // One message line; each call replaces the previous text.
        message.setText(text);
    }

    /** The message for a screen this app does not hold: its name and its data. */
    private void open(int screen, Object... data) {
        List<String> parts = new ArrayList<>();
        for (Object part : data) {
            parts.add(String.valueOf(part));
        }
        // Each data value goes through String.valueOf, so null prints as "null";
        // open(R.string.screen_store_address, "s1", "Main") fills target_data with the screen's
        // name and "s1, Main", while no data shows the name alone.
        show(parts.isEmpty() ? getString(screen) : getString(R.string.target_data, getString(screen), TextUtils.join(", ", parts)));
    }

    private void fail(Object error) {
        // Most subscriptions here use this as their error callback; it clears the busy indicator
        // first, then shows the error's text.
        setBusy(false);
        showError((Throwable) error);
    }

    /** A button among the controls; its id is its text's, so it can be found. */
    private void control(int text, View.OnClickListener click) {
        // Buttons are appended in call order, so the sequence in onCreate sets their order on
        // screen.
        Button button = new Button(this);
        button.setId(text);
        button.setText(text);
        button.setOnClickListener(click);
        ((ViewGroup) findViewById(R.id.order_controls)).addView(button);
    }

    /** A list of the entries by name to pick one of (checked: the current one, else -1); the pick's index goes to pick. */
    private <T> AlertDialog choose(int title, List<T> entries, Function<T, Object> name, int checked, IntConsumer pick) {
        String[] titles = new String[entries.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(name.apply(entries.get(i)));
        }
        // A tap dismisses the dialog before reporting the index; a checked value of -1 marks no
        // row. The dialog is returned already shown, so onLongPress can reach its list.
        return new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(titles, checked, (dialog, which) -> {
            dialog.dismiss();
            pick.accept(which);
        }).show();
    }

    private static void onLongPress(AlertDialog dialog, IntConsumer press) {
        // Needs a dialog that is already shown, which is when its list view exists; returning true
        // consumes the long press so the row's ordinary click does not also fire.
        dialog.getListView().setOnItemLongClickListener((list, row, which, id) -> {
            dialog.dismiss();
            press.accept(which);
            return true;
        });
    }

    /** A text editor; read-only unless editable, else OK hands its text to done. */
    private EditText edit(int title, Object text, boolean editable, Consumer<String> done) {
        EditText editor = new EditText(this);
        // A read-only editor gets no OK button, so its dialog can only be dismissed; the editor is
        // returned so callers can adjust it after the dialog is shown.
        editor.setId(android.R.id.edit);
        editor.setText(text != null ? String.valueOf(text) : null);
        editor.setEnabled(editable);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(title).setView(editor);
        if (editable) {
            dialog.setPositiveButton(android.R.string.ok, (shown, which) -> done.accept(editor.getText().toString()));
        }
        dialog.show();
        return editor;
    }

    private void line(StringBuilder text, int label, Object value) {
        // Null values add nothing, so unset fields leave no empty line.
        if (value != null) {
            text.append('\n').append(getString(R.string.target_data, getString(label), value));
        }
    }

    private static String label(SelectedPaymentMethod method) {
        // Channel and card id are joined by a space, e.g. channel X with card 7 gives "X 7";
        // without a card only the channel shows.
        return method.cardId != null ? method.channel + " " + method.cardId : String.valueOf(method.channel);
    }

    /** Adds the menu item with its price to the order, saves the order's lines, then hands on the added line. */
    private void addItem(MenuItem item) {
        // Chains four steps: load the item's price, add one unit at that price, replace the
        // presenter's item groups with the saved order lines, then look up the new line and the
        // selected venue before reporting the addition. A failure at any step goes to fail.
        addSubscription(OrderApi.getInstance().loadItemPrice(presenter.getStoreId(), item.id).subscribe(loaded -> {
            ItemPrice price = new ItemPrice();
            // The modifiers are stored as a one-key JSON object, e.g. {"modifiers":[...]}.
            price.modifiersJson = JsonUtils.getGson().toJson(Collections.singletonMap("modifiers", item.modifiers));
            price.modifiersPrice = ((PriceDto) loaded).modifiersPrice;
            presenter.addOrderItem(item, BigDecimal.ONE, price, item.servingUnit, item.id);
            OrderItemsDto group = new OrderItemsDto();
            // The group's lines are read from the order repository after addOrderItem has run, and
            // set as the only group.
            group.items = Application.getAppComponent().orderRepository().getOrder(presenter.getOrderId()).items;
            presenter.setOrderItems(Collections.singletonList(group));
            presenter.findOrderItem(item.id).subscribe(added -> addSubscription(Application.getAppComponent().userLocationManager()
                    .getSelectedVenue().subscribe(venue -> presenter.onOrderItemAdded((OrderItemDto) added, (VenueDto) venue), this::fail)), this::fail);
        }, this::fail));
    }

    private static String describe(Throwable throwable) {
        // Falls back to the class name, so a NullPointerException without a message shows as
        // "NullPointerException".
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.getClass().getSimpleName();
    }

    private static String titles(List<OrderItemDto> items) {
        List<String> names = new ArrayList<>();
        for (OrderItemDto item : items) {
            names.add(item.name);
        }
        return TextUtils.join(", ", names);
    }

    @Override
    public EventBus getEventBus() {
        return EventBus.getInstance();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void showOrder(OrderVo order) {
        StringBuilder text = new StringBuilder(getString(R.string.order_title, order.id, order.store.name));
        text.append('\n').append(getString(R.string.order_schedule, order.type, order.scheduledDate != null
                ? DateFormat.getDateTimeInstance().format(order.scheduledDate) : getString(R.string.as_soon_as_possible)));
        // Rows are rebuilt from scratch, so repeated calls never duplicate item buttons.
        lines.removeAllViews();
        if (order.items != null) {
            for (OrderItemDto item : order.items) {
                text.append('\n').append(getString(R.string.order_item, item.quantity, item.name, item.total));
                Button row = new Button(this);
                // Items with notes show them next to the name; a click asks the presenter for that
                // item's details.
                row.setText(item.notes != null ? getString(R.string.target_data, item.name, item.notes) : item.name);
                row.setOnClickListener(v -> presenter.onItemDetailsRequested(item));
                lines.addView(row);
            }
        }
        line(text, R.string.screen_notes, order.notes);
        line(text, R.string.screen_guest_count, order.guestCount);
        // The table line shows plan id and table label, e.g. "A 12"; with no floor plan the line
        // is left out.
        line(text, R.string.screen_table, order.floorPlan != null ? order.floorPlan.id + " " + order.floorPlan.tableLabel : null);
        line(text, R.string.delivery_address, order.deliveryAddress != null ? order.deliveryAddress.street : null);
        line(text, R.string.screen_payment_method, order.paymentMethod != null ? label(order.paymentMethod) : null);
        line(text, R.string.tip, order.tip);
        line(text, R.string.dietary_tags, order.tags != null && !order.tags.isEmpty() ? TextUtils.join(", ", order.tags) : null);
        legal.setChecked(order.legalAgreementChecked);
        // The editing controls work on a shown order.
        legal.setVisibility(View.VISIBLE);
        findViewById(R.id.order_controls).setVisibility(View.VISIBLE);
        this.order = order;
        // The pickup flag comes from the presenter and prints as true or false.
        text.append('\n').append(getString(R.string.order_pickup, presenter.isPickupEnabled()));
        details.setText(text);
    }

    /** The content is the customer's order, so it needs a login. */
    @Override
    public void showContent() {
        hideProgress();
        presenter.requireLogin();
    }

    /**
     * Unlike showError, this reveals the retry button, which load hides again.
     */
    @Override
    public void showLoadError(Throwable throwable) {
        hideProgress();
        show(describe(throwable));
        retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        show(describe(throwable));
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * setBusy, setRefreshing, showProgress and hideProgress all drive the same progress view, so
     * the last call wins.
     */
    @Override
    public void setBusy(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        setBusy(refreshing);
    }

    /** Loads the order again; a failure is the presenter's to handle. */
    @Override
    public void refresh() {
        load(error -> presenter.onErrorReceived((Throwable) error));
    }

    /** Loads the order again; a failure shows with a retry. */
    @Override
    public void reload() {
        load(error -> showLoadError((Throwable) error));
    }

    @Override
    public void showSummary() {
        open(R.string.screen_summary);
    }

    @Override
    public void showStepHint() {
        show(getString(R.string.step_hint));
    }

    @Override
    public void showStoreClosed(TipsDto store) {
        // Without store data the generic store word fills the message.
        show(getString(R.string.store_closed, store != null ? store.name : getString(R.string.store)));
    }

    @Override
    public void showContactNotVerified() {
        show(getString(R.string.contact_not_verified));
    }

    /**
     * Offers 1 to 12 guests; indexOf picks the checked row, so 4 checks row 3 while null or 13
     * checks none. The pick sets the count before reporting the change of persons.
     */
    @Override
    public void showGuestCountPicker(Integer guestCount) {
        List<Integer> counts = new ArrayList<>();
        for (int count = 1; count <= 12; count++) {
            counts.add(count);
        }
        choose(R.string.screen_guest_count, counts, count -> count, counts.indexOf(guestCount), which -> {
            presenter.setGuestCount(counts.get(which));
            presenter.onPersonsChanged(counts.get(which));
        });
    }

    /** The store's tables, by floor plan. */
    @Override
    public void showTablePicker(String floorPlanId, String tableLabel) {
        // Flattens all floor plans into one row per table, each a new FloorPlan with its plan's id
        // and the table label. Plans A with tables 1 and 2 and B with table 1 put B/1 at index 2,
        // which is checked when it matches the current table.
        List<FloorPlan> tables = new ArrayList<>();
        int checked = -1;
        for (FloorPlan plan : order.store.floorPlans) {
            for (String label : plan.tables) {
                FloorPlan table = new FloorPlan();
                table.id = plan.id;
                table.tableLabel = label;
                if (plan.id.equals(floorPlanId) && label.equals(tableLabel)) {
                    checked = tables.size();
                }
                tables.add(table);
            }
        }
        // The presenter gets a fresh FloorPlanItem together with the chosen table.
        choose(R.string.screen_table, tables, table -> table.id + " " + table.tableLabel, checked,
                which -> presenter.onFloorPlanSelected(new FloorPlanItem(), tables.get(which)));
    }

    /** A date, then a time (or, with asapEnabled, as soon as possible); the message shows the store's time slots. */
    @Override
    public void showDatePicker(Date date, String title, boolean asapEnabled) {
        // Starts from the given date, or from now when none is given.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Choosing a date opens a 24-hour time picker; the chosen date and time are set with
        // seconds at zero and sent to the presenter.
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> new TimePickerDialog(this, (clock, hour, minute) -> {
            calendar.set(year, month, day, hour, minute, 0);
            presenter.onDateChanged(calendar.getTime());
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(title);
        if (asapEnabled) {
            // The neutral button sends a null date for as soon as possible.
            picker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.as_soon_as_possible), (dialog, which) -> presenter.onDateChanged(null));
        }
        picker.show();
        // Runs while the picker is open: createOrderDraft emits an array of slot dates, shown as
        // short times after the title in the message line.
        addSubscription(presenter.createOrderDraft().subscribe(slots -> {
            List<String> times = new ArrayList<>();
            for (Date slot : (Date[]) slots) {
                times.add(DateFormat.getTimeInstance(DateFormat.SHORT).format(slot));
            }
            show(getString(R.string.target_data, title, TextUtils.join(", ", times)));
        }, this::fail));
    }

    @Override
    public void showDialogItems(List<DialogItem> items) {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, titles) {
            @Override
            public boolean isEnabled(int position) {
                // Disabled entries cannot be clicked, and getView below draws them disabled.
                return items.get(position).enabled;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setEnabled(isEnabled(position));
                return row;
            }
        };
        // Clicks go to the presenter's listener; cancelling the dialog reports onCancelled.
        new AlertDialog.Builder(this).setAdapter(adapter, presenter.createDialogClickListener())
                .setOnCancelListener(dialog -> presenter.onCancelled()).show();
    }

    @Override
    public void showActions(List<ActionItem> actions) {
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).title;
        }
        // Each action receives the dialog itself; cancelling reports onCancelled.
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) -> actions.get(which).action.call(dialog))
                .setOnCancelListener(dialog -> presenter.onCancelled()).show();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Replaces whatever fragment occupies the order_fragment container.
        getSupportFragmentManager().beginTransaction().replace(R.id.order_fragment, fragment).commit();
    }

    @Override
    public void showNotesEditor(String notes) {
        // The edited text goes back through onFragmentResult.
        edit(R.string.screen_notes, notes, true, presenter::onFragmentResult);
    }

    /** The store's payment options; a long press on a saved card offers its removal. */
    @Override
    public void showPaymentStep() {
        addSubscription(presenter.loadDeliveryOptions().subscribe(options -> {
            // The last entry adds a card at the order's store.
            List<SelectedPaymentMethod> methods = new ArrayList<>((List<SelectedPaymentMethod>) options);
            methods.add(null);
            onLongPress(choose(R.string.screen_payment_method, methods,
                    method -> method != null ? label(method) : getString(R.string.add_bank_card_title), -1, which -> {
                        if (methods.get(which) != null) {
                            presenter.setPaymentMethod(methods.get(which), false);
                        } else {
                            startActivity(new Intent(this, AddBankCardActivity.class).putExtra("extra_store_id", presenter.getStoreId()));
                        }
                    }), which -> {
                        // Only saved methods can be removed; a long press on the add-card row does
                        // nothing.
                        if (methods.get(which) != null) {
                            presenter.onPaymentCardRemove(methods.get(which), false);
                        }
                    });
        }, this::fail));
    }

    @Override
    public void showPendingItems(List<OrderItemDto> items, boolean editable) {
        // Shows only the pending items' names.
        open(R.string.screen_pending_items, titles(items));
    }

    @Override
    public void showItemsPage() {
        open(R.string.screen_items);
    }

    /** Asks to place the order; OK places it (or loads the placed one), an error goes to the presenter. */
    @Override
    public void confirmOrder(OrderDto order, TipsDto store) {
        // Sums only items that have a total, e.g. 2.50, none and 4.00 give 6.50 for the message.
        BigDecimal total = BigDecimal.ZERO;
        for (OrderItemDto item : order.items) {
            if (item.total != null) {
                total = total.add(item.total);
            }
        }
        // OK starts loadOrderVo, whose value is ignored and whose error goes to the presenter;
        // Cancel just closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.screen_confirm_order)
                .setMessage(getString(R.string.confirm_order, order.id, store.name, total))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> addSubscription(presenter.loadOrderVo()
                        .subscribe(vo -> { }, error -> presenter.onErrorReceived((Throwable) error))))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The placed order is no longer kept here. */
    @Override
    public void onOrderPlaced() {
        // The presenter drops the order before the placed message is shown.
        presenter.clearOrder();
        show(getString(R.string.order_placed));
    }

    @Override
    public void openLogin() {
        hideProgress();
        open(R.string.screen_login);
    }

    @Override
    public void openContactVerification() {
        open(R.string.screen_contact_verification);
    }

    @Override
    public void openMenu() {
        // Busy stays on until the menu loads or fail clears it; each row shows name and price, and
        // a pick adds that item.
        setBusy(true);
        addSubscription(OrderApi.getInstance().loadMenuItems(presenter.getStoreId()).subscribe(loaded -> {
            setBusy(false);
            List<MenuItem> menu = (List<MenuItem>) loaded;
            choose(R.string.screen_menu, menu, item -> getString(R.string.target_data, item.name, item.price), -1,
                    which -> addItem(menu.get(which)));
        }, this::fail));
    }

    /** Checkout is the confirmation of the order. */
    @Override
    public void openCheckout() {
        presenter.submitOrder();
    }

    @Override
    public void openPayment(String orderId, SelectedPaymentMethod paymentMethod) {
        // Only the order id is passed to the payment screen.
        startActivity(new Intent(this, MobilePaymentActivity.class).putExtra(PaymentViewModel.EXTRA_ORDER_ID, orderId));
    }

    @Override
    public void openOrderStatus(OrderVo order) {
        // Opens the order status screen for this order's id, with null as the builder's last
        // argument.
        startActivity(PaymentNavigator.buildOrderIntent(this, order.id, null));
    }

    @Override
    public void openItemDetails(OrderItemDto item, TipsDto store, PriceDto price) {
        open(R.string.screen_item_details, item.name, store.name, price.price);
    }

    @Override
    public void openNotes(String itemId, String notes, boolean editable) {
        edit(R.string.screen_notes, notes, editable, text -> presenter.onNotesEdited(text, itemId));
    }

    @Override
    public void openAddAddress(AddressSelection selection) {
        open(R.string.add_address, selection.regionName);
    }

    @Override
    public void openAddressEditor(Address address) {
        open(R.string.screen_address_editor, FormatUtils.formatAddress(address));
    }

    @Override
    public void openStoreAddress(String storeId, String storeName) {
        open(R.string.screen_store_address, storeId, storeName);
    }

    @Override
    public void openStoreMap(String deliveryId, String orderType, Date date) {
        open(R.string.screen_store_map, deliveryId, orderType, date);
    }

    @Override
    public void openStoreSelection(String orderId, boolean storeOnly) {
        // The refreshing state goes through the presenter and is cleared when the stores arrive; a
        // failure goes to fail, which clears busy.
        presenter.setRefreshing(true);
        addSubscription(Application.getAppComponent().storeRepository().getStores().subscribe(loaded -> {
            presenter.setRefreshing(false);
            List<StoreSummary> stores = Arrays.asList((StoreSummary[]) loaded);
            // A tap selects the store; a long press reports a change of that store's location.
            onLongPress(choose(R.string.screen_store_selection, stores, store -> store.name, -1,
                    which -> presenter.onStoreSelected(stores.get(which))),
                    which -> presenter.onStoreLocationChanged(stores.get(which)));
        }, this::fail));
    }
}
