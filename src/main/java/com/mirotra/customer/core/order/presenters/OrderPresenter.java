/*
 * A presenter for one existing order, named by orderId, that answers the order-screen callbacks
 * and drives a view of type app.order.view.OrderView. The constructor subscribes it to push
 * updates for that id, and each update refetches the order through createOrderObservable. That
 * observable stores the payment processor and the mapped Order in fields as side effects. Until it
 * has emitted, order and paymentProcessor are null, so methods that read them need a prior load.
 * Rating, cancelling and submitting call the app-wide repository or API asynchronously and report
 * the outcome back to the view.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.UiHelper;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.common.push.PushNotificationManager;
import com.mirotra.customer.core.common.views.floorplan.FloorPlanTable;
import com.mirotra.customer.core.order.fragments.CartFragment;
import com.mirotra.customer.core.order.fragments.ItemsFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderItemGroup;
import com.mirotra.customer.core.order.network.dtos.OrderRequest;
import com.mirotra.customer.core.order.network.dtos.OrderResponse;
import com.mirotra.customer.core.order.vo.Order;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.payment.processors.PaymentProcessor;
import com.mirotra.customer.core.store.network.dtos.StoreDto;
import com.mirotra.customer.core.store.network.dtos.StoreOption;

import tables.FloorPlan;

import legaldocs.LegalInfo;

import menu.ItemOption;
import menu.MenuItem;

import rx.Observable;

import push.OrderUpdate;

import com.mirotra.customer.core.order.network.dtos.OrderResult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The view field is typed app.order.view.OrderView, which is a different type from the OrderView
 * interface this class implements.
 */
public class OrderPresenter implements OrderView, PushNotificationManager.OrderUpdateListener {

    private final app.order.view.OrderView view;
    private final String orderId;
    private PaymentProcessor paymentProcessor;
    /**
     * This is a cache of the mapped order. It is null until createOrderObservable emits, and then
     * it is refreshed on every emission.
     */
    private Order order;

    public OrderPresenter(app.order.view.OrderView view, String orderId) {
        this.view = view;
        this.orderId = orderId;

        // The presenter registers itself while it is being built, so onOrderUpdated may be called
        // for this orderId from then on.
        PushNotificationManager.getInstance().subscribe(orderId, this);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCancelled() {
        view.showEmptyState();
    }

    @Override
    public void onOrderTypeChanged(OrderDto.Type orderType) {

    }

    @Override
    public void onErrorReceived(Throwable throwable) {

    }

    @Override
    public void onRetry() {
        view.showEmptyState();
    }

    @Override
    public void onRefreshRequested() {
        view.showEmptyState();
    }

    @Override
    public void setItemsFragment(ItemsFragment.Listener listener) {

    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void onDateChanged(Date date) {

    }

    @Override
    public void onDateStep() {

    }

    @Override
    public void onTableStep() {

    }

    @Override
    public void onPaymentInfoStep() {

    }

    @Override
    public void onOrderItemAdded(OrderItem orderItem, StoreOption storeOption) {

    }

    @Override
    public Observable loadItems() {
        // With no cached order, the order is fetched, which also caches it through
        // createOrderObservable, and the result is mapped to the store's menu items. Once an order
        // is cached, its menu items are emitted at once with no fetch.
        return (order == null) ? createOrderObservable().map(value -> getItems((Order) value)) : Observable.just(order.store.menuItems);
    }

    @Override
    public void setOrderItems(List<OrderItemGroup> list) {

    }

    @Override
    public void showItemDetails(OrderItem orderItem) {

    }

    @Override
    public Observable getCurrentAddress() {
        // The failure is delivered through onError of the returned observable instead of being
        // thrown to the caller.
        return Observable.error(new NotSupportedException());
    }

    @Override
    public void setDeliveryAddress(Address address) {

    }

    @Override
    public Boolean isPaymentEnabled() {
        // paymentProcessor is set only inside createOrderObservable, so call this only after an
        // order load has emitted.
        return this.paymentProcessor.settings.enabled;
    }

    @Override
    public void setPaymentMethod(SelectedPaymentMethod paymentMethod, boolean selected) {

    }

    @Override
    public void onPaymentSelected(SelectedPaymentMethod paymentMethod, boolean selected) {

    }

    @Override
    public void onTipChanged(BigDecimal tip) {

    }

    @Override
    public void setGuestCount(Integer guestCount) {

    }

    @Override
    public void setLegalAgreementChecked(boolean checked) {

    }

    @Override
    public void showGuestCount() {

    }

    @Override
    public void setLoading(boolean loading) {
        // The view is disabled for the whole time loading is true, and enabled again when it is
        // false.
        view.setEnabled(!loading);
    }

    @Override
    public void setBusy(boolean busy) {

    }

    @Override
    public void showDetails() {
        // This reads order.title, so it needs a loaded order.
        view.showTitle(order.title, false);
    }

    @Override
    public void showLegalInfo(LegalInfo legalInfo) {

    }

    @Override
    public void showNotes() {
        view.openNotes(orderId, null);
    }

    @Override
    public DialogInterface.OnClickListener createDialogClickListener() {
        return null;
    }

    @Override
    public void showMessage(String title, String description) {
        view.showDialog(title, description);
    }

    @Override
    public Observable createOrderDraft() {
        return null;
    }

    @Override
    public void submitOrder() {

    }

    @Override
    public void proceedToCheckout() {

    }

    @Override
    public String getRestaurantName() {
        // Each link of the chain is checked, so callers get null rather than an exception before
        // the order or its store has loaded.
        if (order == null || order.store == null || order.store.name == null) return null;
        return order.store.name;
    }

    @Override
    public void showSummary() {

    }

    @Override
    public void addOrderItem(MenuItem menuItem, BigDecimal amount, ItemOption itemOption, String servingUnit, String note) {

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAddressClicked() {

    }

    @Override
    public void onAddressSelected(Address address) {
        UiHelper.showNotAvailable();
    }

    @Override
    public void onStoreLocationChanged(StoreDto storeDto) {
        UiHelper.showNotAvailable();
    }

    @Override
    public void onStoreSelected(StoreDto storeDto) {
        UiHelper.showNotAvailable();
    }

    @Override
    public void onFloorPlanSelected(FloorPlanTable floorPlanTable, FloorPlan floorPlan) {

    }

    @Override
    public void showCardOptions(SelectedPaymentMethod paymentMethod, boolean selected) {
        UiHelper.showNotSupported();
    }

    @Override
    public Observable loadOrderVo() {
        return null;
    }

    @Override
    public Observable search(String query) {
        return null;
    }

    @Override
    public void onItemsSelected(List<String> ids) {
        view.showEmptyState();
    }

    @Override
    public Date getScheduledDate() {
        if (order == null) return null;
        return order.scheduledDate;
    }

    @Override
    public void loadCustomerOrders(boolean storeOnly) {
        view.showEmptyState();
    }

    @Override
    public void onOrderUpdated(OrderUpdate orderUpdate) {
        // Every push update triggers a full refetch, which also refreshes the cached order and
        // processor. Failures are only logged and are not shown to the user.
        createOrderObservable().subscribe(value -> view.showOrderDetails((Order) value), throwable -> Logger.log((Throwable) throwable));
    }

    @Override
    public Observable createOrderObservable() {
        // The steps run in order for each emitted response. First the processor is taken from the
        // raw response, then the response is mapped to an Order, then that Order is cached.
        // Because the processor step comes before map, it is set even if mapping fails. None of
        // this runs until something subscribes.
        return Application.getInstance().getOrderRepository().getOrder(orderId)
                .doOnNext(response -> setPaymentProcessor((OrderResponse) response))
                .map(response -> toOrder((OrderResponse) response))
                .doOnNext(value -> setOrder((Order) value));
    }

    @Override
    public void rateOrder(Integer rating) {
        // On success the order is refetched through loadOrderDetails. On failure the screen is
        // finished and the error is shown.
        view.showRetryButton();

        Application.getInstance().getOrderRepository().rateOrder(orderId, rating)
                .subscribe(result -> loadOrderDetails((OrderResult) result), throwable -> showOrderError((Throwable) throwable));
    }

    // Reloads the order after it has been rated
    private void loadOrderDetails(OrderResult result) {
        // The rating result is not used; the order is fetched again instead, and a fetch error
        // goes to view.showException.
        Application.getInstance().getOrderRepository().getOrder(orderId)
                .subscribe(response -> onOrderReloaded((OrderResponse) response), throwable -> view.showException((Throwable) throwable));
    }

    private void onOrderReloaded(OrderResponse response) {
        // The cached order is updated in place, which requires that an order was already loaded
        // before the rating.
        order.update(response);

        // The cart is cleared and the screen finished before the refreshed summary is shown.
        view.showEmptyCart();
        view.finishScreen();
        view.showOrderSummary(order);
    }

    private void showOrderError(Throwable throwable) {
        view.finishScreen();
        view.showError(throwable);
    }

    @Override
    public Observable loadDeliveryOptions() {
        return null;
    }

    @Override
    public void cancelOrder() {
        view.showRetryButton();

        // A successful cancel only switches the view to its empty state; the notice text is not
        // used.
        Application.getInstance().getOrderRepository().cancelOrder(orderId)
                .subscribe(notice -> onOrderCancelled((String) notice), throwable -> showError((Throwable) throwable));
    }

    private void setPaymentProcessor(OrderResponse response) {
        // This assumes every response carries a non-null payment section.
        paymentProcessor = response.payment.getProcessor();
    }

    @Override
    public void setFavorite(boolean favorite) {
        view.showMessage(orderId, favorite);
    }

    private void onOrderCancelled(String notice) {
        view.showEmptyState();
    }

    private void showError(Throwable throwable) {
        view.finishScreen();
        view.showError(throwable);
    }

    private static Order toOrder(OrderResponse response) {
        // Mapping from the network response to the view object is delegated to the
        // application-wide mapper.
        return Application.getInstance().getOrderMapper().toOrder(response);
    }

    @Override
    public void reorder() {
        // Reorder is offered only after an order has loaded and reports itself reorderable;
        // otherwise the call does nothing.
        if (order != null && order.isReorderable()) {
            view.showReorder(order.getReorderItems(), false);
        }
    }

    @Override
    public void onFragmentResult(String notes) {
        view.showEmptyState();
    }

    @Override
    public void onNotesEdited(String orderNote, String itemNotes) {
        view.showEmptyState();
    }

    @Override
    public void onClose() {
        view.showEmptyState();
    }

    private static List getItems(Order order) {
        // Needs order.store to be non-null.
        return order.store.menuItems;
    }

    private void setOrder(Order order) {
        this.order = order;
    }

    // Replaces the current order with the one returned by the server
    private void onOrderPlaced(Order order, OrderResult result) {
        // A response with no result or no data is ignored without any message to the user.
        if (result == null || result.data == null) return;

        // The repository's current order is cleared first and then replaced by the server copy,
        // after local details are merged into it.
        Application.getInstance().getOrderRepository().clearCurrentOrder();
        Application.getInstance().getOrderRepository().setCurrentOrder(applyOrderDetails((OrderDto) result.data, order));

        view.showToast(((OrderDto) result.data).getMessage());

        // The cart is emptied only when the view is a CartFragment; other views keep their state.
        if (view instanceof CartFragment) view.showEmptyCart();
    }

    private void logAndShowError(Throwable throwable) {
        Logger.log(throwable);
        view.showException(throwable);
    }

    // Copies the store and item details of the local order onto the server's copy
    private OrderDto applyOrderDetails(OrderDto dto, Order order) {
        // The server copy's store and info are overwritten with the local ones.
        dto.store = order.store;
        dto.info = order.info;

        if (dto.items != null && dto.items.size() > 0) {
            if (order.items != null && order.items.size() > 0) {
                // Items are paired by position, so order.items must have at least as many entries
                // as dto.items, in the same order. For example, with three items on each side,
                // item 0 gets local item 0's name and description, and so on through item 2.
                for (int i = 0; i < dto.items.size(); i++) {
                    dto.items.get(i).name = order.items.get(i).name;
                    dto.items.get(i).description = order.items.get(i).description;
                }
            }
        }

        return dto;
    }

    @Override
    public void submitOrder(Order order) {
        view.showRetryButton();

        // Only the order id is sent. The local order is kept in the lambda so onOrderPlaced can
        // copy its details onto the server result.
        Application.getInstance().getOrderApi().submitOrder(new OrderRequest(order.id))
                .subscribe(result -> onOrderPlaced(order, (OrderResult) result), throwable -> logAndShowError((Throwable) throwable));
    }
}
