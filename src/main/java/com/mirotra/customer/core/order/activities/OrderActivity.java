package com.mirotra.customer.core.order.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.common.helpers.EventBus;
import com.mirotra.customer.core.common.helpers.FormatUtils;
import com.mirotra.customer.core.common.helpers.PaymentNavigator;
import com.mirotra.customer.core.common.misc.ActionItem;
import com.mirotra.customer.core.common.misc.DialogItem;
import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.presenters.OrderPresenter2;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.misc.AddressSelection;
import com.mirotra.customer.core.store.network.dtos.PriceDto;
import com.mirotra.customer.core.store.network.dtos.TipsDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import orderui.OrderPresenter;
import orderui.OrderView;
import ri.b_2;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The order editing screen and the app's start: the order being built, with OrderPresenter2 as its
 * presenter. Without an order id it opens the current order of the selected store. Screens that
 * this app does not hold show as a message naming them and their data.
 */
public class OrderActivity extends FragmentActivity implements OrderView {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_STORE_ID = "store_id";
    public static final String EXTRA_EDITABLE = "editable";
    public static final String EXTRA_ORDER_TOKEN = "order_token";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    OrderPresenter presenter;
    private View progress;
    private View retry;
    private TextView message;
    private TextView details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        progress = findViewById(R.id.order_progress);
        retry = findViewById(R.id.order_retry);
        message = findViewById(R.id.order_message);
        details = findViewById(R.id.order_details);
        retry.setOnClickListener(v -> presenter.onRetry());
        findViewById(R.id.order_refresh).setOnClickListener(v -> presenter.onRefreshRequested());
        findViewById(R.id.order_checkout).setOnClickListener(v -> presenter.onOrderActionRequested());

        Intent intent = getIntent();
        String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        presenter = new OrderPresenter2(this, orderId, intent.getStringExtra(EXTRA_STORE_ID),
                intent.getBooleanExtra(EXTRA_EDITABLE, true), intent.getStringExtra(EXTRA_ORDER_TOKEN));
        showProgress();
        if (orderId != null) {
            presenter.requireLogin();
        } else {
            presenter.loadCustomerOrders(false);
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    /** Loads the order and shows it; a failure goes to onError. */
    private void load(b_2 onError) {
        retry.setVisibility(View.GONE);
        showProgress();
        addSubscription(presenter.loadSavedCards().w(order -> {
            hideProgress();
            showOrder((OrderVo) order);
        }, error -> {
            hideProgress();
            onError.a(error);
        }));
    }

    private void show(CharSequence text) {
        message.setText(text);
    }

    /** The message for a screen this app does not hold: its name and its data. */
    private void open(int screen, Object... data) {
        List<String> parts = new ArrayList<>();
        for (Object part : data) {
            parts.add(String.valueOf(part));
        }
        show(parts.isEmpty() ? getString(screen) : getString(R.string.target_data, getString(screen), TextUtils.join(", ", parts)));
    }

    private static String describe(Throwable throwable) {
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
        if (order.items != null) {
            for (OrderItemDto item : order.items) {
                text.append('\n').append(getString(R.string.order_item, item.quantity, item.name, item.total));
            }
        }
        text.append('\n').append(getString(R.string.order_pickup, presenter.isPickupEnabled()));
        details.setText(text);
    }

    /** The content is the customer's order, so it needs a login. */
    @Override
    public void showContent() {
        hideProgress();
        presenter.requireLogin();
    }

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
        show(getString(R.string.store_closed, store.name));
    }

    @Override
    public void showContactNotVerified() {
        show(getString(R.string.contact_not_verified));
    }

    @Override
    public void showGuestCountPicker(Integer guestCount) {
        open(R.string.screen_guest_count, guestCount);
    }

    @Override
    public void showTablePicker(String floorPlanId, String tableLabel) {
        open(R.string.screen_table, floorPlanId, tableLabel);
    }

    @Override
    public void showDatePicker(Date date, String title, boolean asapEnabled) {
        show(getString(R.string.target_data, title, date != null
                ? DateFormat.getDateTimeInstance().format(date) : getString(R.string.as_soon_as_possible)));
    }

    @Override
    public void showDialogItems(List<DialogItem> items) {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        new AlertDialog.Builder(this).setItems(titles, presenter.createDialogClickListener())
                .setOnCancelListener(dialog -> presenter.onCancelled()).show();
    }

    @Override
    public void showActions(List<ActionItem> actions) {
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).title;
        }
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) -> actions.get(which).action.a(dialog))
                .setOnCancelListener(dialog -> presenter.onCancelled()).show();
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.order_fragment, fragment).commit();
    }

    @Override
    public void showNotesEditor(String notes) {
        open(R.string.screen_notes, notes);
    }

    @Override
    public void showPaymentStep() {
        open(R.string.screen_payment_method);
    }

    @Override
    public void showPendingItems(List<OrderItemDto> items, boolean editable) {
        open(R.string.screen_pending_items, titles(items));
    }

    @Override
    public void showItemsPage() {
        open(R.string.screen_items);
    }

    /** Asks to place the order; OK places it (or loads the placed one), an error goes to the presenter. */
    @Override
    public void confirmOrder(OrderDto order, TipsDto store) {
        BigDecimal total = BigDecimal.ZERO;
        for (OrderItemDto item : order.items) {
            if (item.total != null) {
                total = total.add(item.total);
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.screen_confirm_order)
                .setMessage(getString(R.string.confirm_order, order.id, store.name, total))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> addSubscription(presenter.loadOrderVo()
                        .w(vo -> { }, error -> presenter.onErrorReceived((Throwable) error))))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The placed order is no longer kept here. */
    @Override
    public void onOrderPlaced() {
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
        open(R.string.screen_menu, presenter.getStoreId());
    }

    /** Checkout is the confirmation of the order. */
    @Override
    public void openCheckout() {
        presenter.submitOrder();
    }

    @Override
    public void openPayment(String orderId, SelectedPaymentMethod paymentMethod) {
        startActivity(new Intent(this, MobilePaymentActivity.class).putExtra(PaymentViewModel.EXTRA_ORDER_ID, orderId));
    }

    @Override
    public void openOrderStatus(OrderVo order) {
        startActivity(PaymentNavigator.buildOrderIntent(this, order.id, null));
    }

    @Override
    public void openItemDetails(OrderItemDto item, TipsDto store, PriceDto price) {
        open(R.string.screen_item_details, item.name, store.name);
    }

    @Override
    public void openNotes(String itemId, String notes, boolean editable) {
        open(R.string.screen_notes, itemId, notes);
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
        open(R.string.screen_store_selection, orderId);
    }
}
