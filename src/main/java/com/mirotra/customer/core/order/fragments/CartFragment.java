/*
 * Shows one order as text and forwards control taps to an OrderPresenter; as the OrderView, the
 * fragment also receives the presenter's results back. onCreateView binds the text views, creates
 * the presenter with the order id from the arguments, wires the controls to presenter calls and
 * starts load(). load() subscribes to the order, renders it and then fetches the item names. Many
 * display callbacks write into the shared message, error, details or summary views, so a later
 * call replaces an earlier one's text. In onDestroyView the presenter is unsubscribed from the
 * push updates for that same order id.
 */
package com.mirotra.customer.core.order.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.helpers.UiHelper;
import com.mirotra.customer.core.common.misc.Addon;
import com.mirotra.customer.core.common.misc.ListItem;
import com.mirotra.customer.core.common.push.PushNotificationManager;
import com.mirotra.customer.core.common.models.StoreInfo;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderRequest;
import com.mirotra.customer.core.order.network.dtos.OrderResult;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.vo.Order;
import com.mirotra.customer.core.order.vo.OrderInfo;
import com.mirotra.customer.core.payment.models.PaymentInfo;
import com.mirotra.customer.core.store.misc.StoreChoiceType;
import com.mirotra.customer.core.store.network.dtos.Store;
import com.mirotra.customer.core.store.network.dtos.StoreChoiceInfo;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.order.view.OrderView;
import menu.MenuItem;

/**
 * The order status screen's fragment: one placed order, shown in plain text views, with controls
 * that call its OrderPresenter. What the screen can't show gives the not-supported message.
 */
public class CartFragment extends Fragment implements OrderView {

    /**
     * The key under which newInstance stores the order id; onCreateView and onDestroyView read it
     * back with the same key.
     */
    private static final String ARG_ORDER_ID = "order_id";
    /**
     * The controls that setEnabled switches together; retry is not among them, so it keeps its
     * state while the others are disabled.
     */
    private static final int[] CONTROLS = {R.id.rate, R.id.cancel, R.id.submit, R.id.reorder, R.id.favorite,
            R.id.notes_button, R.id.details_button, R.id.refresh};

    /**
     * Package-private and created in onCreateView, so it is null until the view exists; the click
     * lambdas and load() all read it.
     */
    OrderPresenter presenter;
    /**
     * The order last passed to showOrderDetails or showOrderSummary; the submit tap sends whatever
     * is held here, which is null until one of them has run.
     */
    private Order order;
    private View root;
    private TextView title, restaurant, details, items, summary, message, error, empty, cart, reorder, notes;
    /**
     * Holds only the dialog from the latest showDialog call, since each new call overwrites the
     * reference; hideDialog dismisses this one.
     */
    private AlertDialog dialog;

    /**
     * The order id travels in the fragment arguments, which the framework restores along with the
     * fragment.
     */
    public static CartFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.cart_fragment, container, false);
        title = root.findViewById(R.id.title);
        restaurant = root.findViewById(R.id.restaurant);
        details = root.findViewById(R.id.details);
        items = root.findViewById(R.id.items);
        summary = root.findViewById(R.id.summary);
        message = root.findViewById(R.id.message);
        error = root.findViewById(R.id.error);
        empty = root.findViewById(R.id.empty);
        cart = root.findViewById(R.id.cart);
        reorder = root.findViewById(R.id.reorder_items);
        notes = root.findViewById(R.id.notes);
        // Kept local because only the rate tap reads it; the cast takes the integer part of the
        // rating, so 3.5 stars sends 3.
        RatingBar rating = root.findViewById(R.id.rating);

        // Must be created before load() runs below, because load() calls the presenter at once.
        presenter = new OrderPresenter(this, requireArguments().getString(ARG_ORDER_ID));
        root.findViewById(R.id.rate).setOnClickListener(v -> presenter.rateOrder((int) rating.getRating()));
        root.findViewById(R.id.cancel).setOnClickListener(v -> presenter.cancelOrder());
        // Reads the order field at tap time, so it is null if no order has been shown yet.
        root.findViewById(R.id.submit).setOnClickListener(v -> presenter.submitOrder(order));
        root.findViewById(R.id.reorder).setOnClickListener(v -> presenter.reorder());
        // The checkbox has already toggled when its click listener runs, so isChecked() gives the
        // new state.
        root.findViewById(R.id.favorite).setOnClickListener(v -> presenter.setFavorite(((CheckBox) v).isChecked()));
        root.findViewById(R.id.notes_button).setOnClickListener(v -> presenter.showNotes());
        root.findViewById(R.id.details_button).setOnClickListener(v -> presenter.showDetails());
        root.findViewById(R.id.refresh).setOnClickListener(v -> presenter.onRefreshRequested());
        root.findViewById(R.id.retry).setOnClickListener(v -> presenter.onRetry());
        // Runs on every view creation, so a recreated view fetches the order again.
        load();
        return root;
    }

    /** The presenter stops hearing the order's push updates with the view it was made for. */
    @Override
    public void onDestroyView() {
        // Uses the same argument id the presenter was built with in onCreateView, so the
        // unsubscribe targets this order.
        PushNotificationManager.getInstance().unsubscribe(requireArguments().getString(ARG_ORDER_ID), presenter);
        super.onDestroyView();
    }

    /** Fetches the order, shows it with its title and restaurant, then the items loadItems() gives. */
    private void load() {
        // The observable is raw, so values arrive as Object and are cast; a failure of this fetch
        // goes to showError.
        presenter.createOrderObservable().subscribe(value -> {
            showOrderDetails((Order) value);
            presenter.showDetails();
            restaurant.setText(presenter.getRestaurantName());
            // Items are fetched only after the order arrives; their names replace the items text
            // one per line, and an empty list clears it.
            presenter.loadItems().subscribe(list -> {
                List<String> names = new ArrayList<>();
                for (Object item : (List<?>) list) {
                    names.add(((MenuItem) item).name);
                }
                items.setText(TextUtils.join("\n", names));
            });
        }, throwable -> showError((Throwable) throwable));
    }

    /**
     * Gives the status line, adding a rating line only when a rating is set; null info gives an
     * empty string.
     */
    private String describe(OrderInfo info) {
        if (info == null) return "";
        String text = getString(R.string.order_status_state, info.status);
        return info.rating == null ? text : text + "\n" + getString(R.string.order_status_rating, info.rating);
    }

    /**
     * The loading flag is ignored; only the title text changes.
     */
    @Override
    public void showTitle(String title, boolean loading) {
        this.title.setText(title);
    }

    /**
     * Maps the flag onto the progress view through showProgress and hideProgress.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) showProgress(); else hideProgress();
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    @Override
    public void finishScreen() {
        requireActivity().finish();
    }

    @Override
    public void showStore(StoreChoiceInfo store) {
        UiHelper.showNotSupported();
    }

    /**
     * The guided flag is ignored; info, messages, warnings, totals, counts and status all share
     * the message view, so the latest call wins.
     */
    @Override
    public void showInfo(String message, boolean guided) {
        this.message.setText(message);
    }

    /**
     * Shows only the throwable's message, not its type.
     */
    @Override
    public void showError(Throwable t) {
        error.setText(t.getMessage());
    }

    /**
     * Only the error name is shown; the numeric code is dropped.
     */
    @Override
    public void showErrorCode(Integer errorCode, String errorName) {
        error.setText(errorName);
    }

    /**
     * Warnings are joined one per line; the second flag is not used.
     */
    @Override
    public void showWarnings(List<String> warnings, boolean receiveEmptyTurnOn) {
        message.setText(TextUtils.join("\n", warnings));
    }

    @Override
    public void showMessage(String message, boolean guided) {
        this.message.setText(message);
    }

    /**
     * String.valueOf uses BigDecimal's own text, so 12.50 shows as 12.50 with no currency or
     * rounding.
     */
    @Override
    public void showTotal(BigDecimal total) {
        message.setText(String.valueOf(total));
    }

    @Override
    public void showStoreChoice(StoreChoiceType storeChoiceType) {
        UiHelper.showNotSupported();
    }

    /**
     * Shows the empty view without hiding or clearing the others.
     */
    @Override
    public void showNoOrders() {
        showEmptyState();
    }

    @Override
    public void showLoginRequired() {
        UiHelper.showNotSupported();
    }

    /**
     * Reloads through load(), which adds a new subscription on each call.
     */
    @Override
    public void refreshOrders() {
        load();
    }

    @Override
    public void showPaymentDetails(String string, PaymentInfo orderPaymentInfo) {
        UiHelper.showNotSupported();
    }

    /** The store, the items, the schedule and the status. */
    @Override
    public void showOrderDetails(Order createdOrder) {
        // Stored so a later submit tap sends this order.
        order = createdOrder;
        List<String> lines = new ArrayList<>();
        // Null parts are skipped; for example, a store with two items and no date gives the store
        // name, two item lines and the status.
        if (order.store != null) lines.add(order.store.name);
        if (order.items != null) {
            for (OrderItemDto item : order.items) {
                // The item string resource is formatted with the quantity first, then the name.
                lines.add(getString(R.string.order_status_item, item.quantity, item.name));
            }
        }
        // Formatted in the device's default locale and time zone.
        if (order.scheduledDate != null) lines.add(DateFormat.getDateTimeInstance().format(order.scheduledDate));
        // Always appended, so a null info still adds an empty final line.
        lines.add(describe(order.info));
        details.setText(TextUtils.join("\n", lines));
    }

    @Override
    public void showOrderResult(OrderResult orderResult, StoreChoiceInfo storeChoiceInfo) {
        UiHelper.showNotSupported();
    }

    /**
     * Writes to the message view, so the details text keeps the status it was built with.
     */
    @Override
    public void showOrderStatus(OrderInfo orderResponse) {
        message.setText(describe(orderResponse));
    }

    @Override
    public void showOrderItem(OrderInfo orderResponse) {
        UiHelper.showNotSupported();
    }

    @Override
    public void showCount(Integer count) {
        message.setText(String.valueOf(count));
    }

    /** The title and the status with the rating. */
    @Override
    public void showOrderSummary(Order calculatedOrder) {
        // Replaces the order held for submit; writing to the summary view leaves the details text
        // in place.
        order = calculatedOrder;
        summary.setText(order.title + "\n" + describe(order.info));
    }

    /**
     * Only the selected time is shown; the store time and date are unused.
     */
    @Override
    public void showScheduledTime(String selectedTime, String storeTime, Date date) {
        message.setText(selectedTime);
    }

    @Override
    public void showNoInternet() {
        error.setText(R.string.order_status_no_internet);
    }

    @Override
    public void showSuccess() {
        message.setText(R.string.order_status_success);
    }

    /**
     * Arguments are swapped into showDialog's message-then-title order; the responses flag is
     * ignored and the dialog gets no buttons.
     */
    @Override
    public void showConfirmation(String title, String question, boolean positiveAndNegativeResponses) {
        showDialog(question, title);
    }

    @Override
    public void showToast(String message) {
        // requireContext throws if the fragment is no longer attached to a host.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Handled exactly as showError.
     */
    @Override
    public void showException(Throwable t) {
        showError(t);
    }

    @Override
    public void showDateSelection(Date currentDate, String storeTime, boolean asapEnable) {
        UiHelper.showNotSupported();
    }

    @Override
    public void showStatus(String status) {
        message.setText(status);
    }

    /**
     * Each control is looked up by id on every call; retry and the rating bar are left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (int id : CONTROLS) {
            root.findViewById(id).setEnabled(enabled);
        }
    }

    /**
     * Clears the item names and shows the cart view; the other views keep their text.
     */
    @Override
    public void showEmptyCart() {
        items.setText("");
        cart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        root.findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        root.findViewById(R.id.progress).setVisibility(View.GONE);
    }

    /**
     * Builder.show() creates and shows the dialog in one step; the reference is kept for
     * hideDialog.
     */
    @Override
    public void showDialog(String message, String title) {
        dialog = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).show();
    }

    /**
     * Nothing in this fragment makes the submit control visible again.
     */
    @Override
    public void hideOrderButton() {
        root.findViewById(R.id.submit).setVisibility(View.GONE);
    }

    @Override
    public void navigateBack() {
        // Going through the dispatcher lets registered back callbacks run before the default back
        // handling.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void showOrderCreated(OrderRequest orderRequest, StoreChoiceInfo storeChoiceInfo, Store store) {
        UiHelper.showNotSupported();
    }

    @Override
    public void showRetryButton() {
        // Because retry is outside CONTROLS, setEnabled never disables it.
        root.findViewById(R.id.retry).setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddons(List<Addon> addons) {
        UiHelper.showNotSupported();
    }

    @Override
    public void showItems(List<ListItem> addons) {
        UiHelper.showNotSupported();
    }

    @Override
    public void showOrderSent() {
        message.setText(R.string.order_status_sent);
    }

    /** The notes' target: the item, else the order. */
    @Override
    public void openNotes(String orderId, String itemId) {
        // For example, a null itemId shows the order id; the id itself is shown, not any note
        // text.
        notes.setText(itemId != null ? itemId : orderId);
    }

    /**
     * Each entry is cast to OrderItemDto and formatted like the detail lines, one per line; the
     * editable flag is unused.
     */
    @Override
    public void showReorder(List items, boolean editable) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(getString(R.string.order_status_item, ((OrderItemDto) item).quantity, ((OrderItemDto) item).name));
        }
        reorder.setText(TextUtils.join("\n", names));
    }

    @Override
    public void showFragment(Fragment f) {
        UiHelper.showNotSupported();
    }

    @Override
    public void hideDialog() {
        // The null check covers the case where showDialog has never run; a dialog that is already
        // dismissed stays referenced.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void showStoreInfo(StoreInfo storeInfo) {
        UiHelper.showNotSupported();
    }
}
