/*
 * Presents and edits one customer order. It keeps the loaded order as a view object (`order`)
 * alongside `orderId`, `storeId` and the profile's `addresses`, and turns view events into edits.
 * Most edits follow one pattern: change `order`, build a fresh `OrderDto` from it, then either
 * save it locally or pass it to `syncOrder`, whose result is merged back into `order` and shown
 * again. `loadSavedCards` runs `prepareOrder`, which is where `order` and `addresses` get set, so
 * handlers that read them without checks need that load to have finished first. Checkout runs
 * `dispatchOrderAction`, menu validation, the profile check, an optional save, and then opens
 * payment or checkout, with failures routed through `handleError`.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.mirotra.customer.core.auth.AuthHelper;
import com.mirotra.customer.core.base.errors.PosException;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.EventBus;
import com.mirotra.customer.core.common.helpers.FormatUtils;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Toaster;
import com.mirotra.customer.core.common.misc.ActionItem;
import com.mirotra.customer.core.common.misc.DialogItem;
import com.mirotra.customer.core.common.misc.SavedLocation;
import com.mirotra.customer.core.common.misc.Subscriptions;
import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.common.models.ProcessorStatus;
import com.mirotra.customer.core.common.network.errors.ErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.DeviceUtils;
import com.mirotra.customer.core.common.views.floorplan.FloorPlanItem;
import com.mirotra.customer.core.legal.fragments.LegalFragment;
import com.mirotra.customer.core.main.errors.StoreNotFoundException;
import com.mirotra.customer.core.order.errors.OrderItemsInvalidException;
import com.mirotra.customer.core.order.fragments.ItemsFragment;
import com.mirotra.customer.core.order.model.OrderManager;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemsDto;
import com.mirotra.customer.core.order.network.dtos.OrderResponseDto;
import com.mirotra.customer.core.order.vo.ItemVo;
import com.mirotra.customer.core.order.vo.OrderItemVo;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.order.vo.ScheduleDelay;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.profile.network.dtos.Profile;
import com.mirotra.customer.core.store.misc.AddressSelection;
import com.mirotra.customer.core.store.network.dtos.DeliveryInfo;
import com.mirotra.customer.core.store.network.dtos.DeliveryZone;
import com.mirotra.customer.core.store.network.dtos.NearestStores;
import com.mirotra.customer.core.store.network.dtos.PaymentOption;
import com.mirotra.customer.core.store.network.dtos.PriceDto;
import com.mirotra.customer.core.store.network.dtos.StoreMapper;
import com.mirotra.customer.core.store.network.dtos.StoreRequest;
import com.mirotra.customer.core.store.network.dtos.StoreSummary;
import com.mirotra.customer.core.store.network.dtos.TipsDto;
import com.mirotra.customer.core.store.network.dtos.VenueDto;
import com.yumasoft.ypos.bcaholding.customer.R;

import com.mirotra.customer.core.common.analytics.firebase.FirebaseFunnel;

import analytics.Analytics;
import api.OrderApi;
import legaldocs.LegalInfo;
import menu.ItemPrice;
import menu.MenuItem;
import orderui.OrderPresenter;
import orderui.OrderView;
import profiles.ProfileResult;
import results.Result;
import tables.FloorPlan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderPresenter2 implements OrderPresenter, EventBus.Listener {

    /**
     * Logging tag passed to the `Logger` calls here that take one.
     */
    public static final String TAG = "OrderActivityPresenter";

    private final OrderView view;
    /**
     * Not assigned anywhere in this class, so it depends on the `inject(this)` call in the
     * constructor. Every load, local save and server save of the order goes through it.
     */
    OrderManager orderManager;
    /**
     * Set from the constructor's `enabled` argument and only read by `isEditable`.
     */
    private final boolean allowEdit;

    /**
     * Mutable. `applyOrderEdition` and `prepareOrder` replace it, and `applyOrderEdition` sets it
     * to null when no order DTO is found.
     */
    private String orderId;
    /**
     * Handed to the order view-object factory in `prepareOrder` and not used anywhere else.
     */
    private final String cartToken;

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void showGuestCount() {
        view.showGuestCountPicker(order.guestCount);
    }

    @Override
    public void showSummary() {
        view.showSummary();
    }

    /**
     * A non-delivery order always passes. A delivery order passes only once it has a delivery
     * address.
     */
    @Override
    public boolean isValidForCheckout() {
        return order.hasDeliveryAddress() || order.type != OrderDto.Type.DELIVERY;
    }


    @Override
    public String getOrderId() {
        return orderId;

    }

    @Override
    public void onOrderChanged(ItemVo itemVo) {

    }

    /**
     * Starts from the constructor argument. `setStoreIdIfEmpty` fills it only when empty, while
     * `applyOrderEdition`, `prepareOrder` and `onOrderSaved` overwrite it.
     */
    private String storeId;

    @Override
    public void onNotesEdited(String notes, String orderItemId) {

        // A null or empty item id means the note belongs to the whole order. An item note is
        // written into the stored DTO and synced.
        if(!TextUtils.isEmpty(orderItemId)){
            Logger.info(TAG, "onNotesEditionDone: for item");

            // The item path edits the DTO held by `orderManager`, not `order`. `syncOrder` later
            // merges the saved result into `order`.
            OrderDto orderDto = orderManager.getOrder(orderId);
            OrderItemDto orderItemDto = orderDto.findItem(orderItemId);
            if(orderItemDto == null) {
                Logger.error(TAG, String.format("can't update note: order item with id %s not found", orderItemId));
                return;
            }
            orderItemDto.notes = notes;
            syncOrder(orderDto);
            view.refresh();
        } else {
            Logger.info(TAG, "onNotesEditionDone: for order");

            // An order-level note is saved locally only and is not sent to the server here.
            // `updateEditedOrder` copies the DTO back into the view object.
            order.notes = notes;
            OrderDto orderDto = new OrderDto(order);

            orderManager.saveLocally(orderDto);
            updateEditedOrder(orderDto);
            view.showOrder(order);
        }
    }

    private void updateEditedOrder(OrderDto updatedOrder) {
        // A missing view object is only logged, so the local save done by the caller still stands.
        if (order == null) {
            Logger.error(TAG, "onOrderEditionDone: order vo is null");
            return;
        }
        order.update(updatedOrder);
    }

    public OrderPresenter2(OrderView view, String orderId, String storeId, boolean enabled,
                           String orderToken) {
        this.view = view;

        this.orderId = orderId;
        this.storeId = storeId;
        this.allowEdit = enabled;
        this.cartToken = orderToken;
        // Injection runs before the event-bus registration and before any handler can use
        // `orderManager`.
        Application.getAppComponent().inject(this);
        // Subscribes to `ORDER_EVENT`, which arrives through `onEvent`.
        view.getEventBus().register(this, EventBus.ORDER_EVENT);
    }


    @Override
    public void setGuestCount(Integer guestCount) {
        // Like order notes, the guest count is saved locally and merged, with no server sync.
        order.guestCount = guestCount;
        OrderDto orderDto = new OrderDto(order);
        orderManager.saveLocally(orderDto);
        updateEditedOrder(orderDto);
        view.showOrder(order);
    }

    @Override
    public void clearOrder() {
        orderManager.deleteOrder(orderId);
    }

    /**
     * @param dto null if there is no such order, otherwise not null
     */
    private void applyOrderEdition(OrderDto dto) {
        if (dto != null) {
            orderId = dto.id;
            // A DTO without a store id keeps the current `storeId`, so an id filled earlier by
            // `setStoreIdIfEmpty` survives.
            String storeId = dto.getStoreId();
            if (storeId != null) {
                this.storeId = storeId;
            }
        } else {
            orderId = null;
        }
    }

    private void loadStoreAndOrder(boolean storeOnly, OrderDto order) {
        // With no store id, the error goes both to the view and to the logger, and no order is
        // loaded.
        if (TextUtils.isEmpty(storeId)) {
            view.showLoadError(new StoreNotFoundException());
            Logger.exception(new StoreNotFoundException());
        } else {
            if(storeOnly) {
                // The store-only path skips the menu check. If the user is logged in, the screen
                // is reloaded; otherwise login opens.
                requireLogin();
            } else {
                if(orderId != null){
                    // Success and failure both end in showContent; onStoreLoaded first reports the
                    // items that the menu no longer holds.
                    loadInvalidItemIds(storeId, orderId).subscribe(items -> onStoreLoaded((List) items),
                            throwable -> onStoreLoadFailed((Throwable) throwable));
                } else {
                    // With no order id there are no items to check against the menu.
                    view.showContent();
                }
            }
        }
    }

    @Override
    public void requireLogin() {
        if (AuthHelper.isLoggedIn()) {
            reloadOrder();
        } else {
            view.openLogin();
        }
    }

    private void reloadOrder() {
        view.reload();
    }

    /**
     * The list holds the ids returned by `findInvalidItems`. Reporting them does not stop the
     * content from being shown.
     */
    private void onStoreLoaded(List notExistingItemIds) {
        if (!notExistingItemIds.isEmpty()) {
            view.showError(new OrderItemsInvalidException(notExistingItemIds));
        }
        view.showContent();
    }

    private void onStoreLoadFailed(Throwable throwable) {
        // A failed menu check is neither shown nor logged; the screen just shows its content.
        view.showContent();
    }

    private OrderVo prepareOrder(OrderDto orderDto, Profile profile, TipsDto store) {
        // The factory combines order, profile, store and cart token. A past delivery date is then
        // cleared before the object becomes `order`.
        OrderVo vo = Application.getAppComponent().orderVoFactory().create(orderDto, profile, store, cartToken);
        vo = clampDeliveryDate(vo);

        order = vo;
        // The ids follow the view object, so later DTO loads and saves use the ids the factory
        // produced.
        storeId = vo.store.id;
        orderId = vo.id;


        addresses = profile.getAddresses();
        // Null is replaced by an empty list so `showAddressPicker` and `setDeliveryAddress` can
        // loop without a null check.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        return vo;
    }

    @Override
    public void onOrderTypeChanged(OrderDto.Type orderType) {
        // Switching type drops the delivery address; re-selecting the same type keeps it.
        if (!order.type.equals(orderType)) {
            order.deliveryAddress = null;
        }
        order.type = orderType;
        // The clamp changes `order` in place, so its return value is not needed. For example,
        // switching to `DELIVERY` with a date already past on the server clock clears the date
        // unless the store allows past dates.
        clampDeliveryDate(order);

        OrderDto orderDto = new OrderDto(order);
        syncOrder(orderDto);
        view.showOrder(order);

        Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_ORDER_TYPE);
    }


    @Override
    public void onErrorReceived(final Throwable throwable) {
        // Two error codes get their own handling and return without reloading and showing the
        // error.
        if (throwable instanceof PosErrorContainer) {
            final PosErrorContainer posError = (PosErrorContainer) throwable;
            if (posError.hasError(ErrorCode.CONTACT_NOT_VERIFIED)) {
                view.openContactVerification();
                return;
            }
            if (posError.hasError(ErrorCode.STORE_CLOSED)) {
                // Before any order is loaded the view gets a null store.
                view.showStoreClosed(order != null ? order.store : null);
                view.reload();
                return;
            }
        }

        // Every other error, including one from `handleErrorAsEmptyResult`, reloads the screen and
        // then shows the error.
        view.reload();
        view.showError(throwable);
    }

    @Override
    public void onRefreshRequested() {
        view.refresh();
    }

    @Override
    public boolean isEditable() {
        return allowEdit;
    }

    /**
     * No clamping happens here. A past delivery date is cleared only where `clampDeliveryDate`
     * runs.
     */
    @Override
    public void onDateChanged(Date date) {
        order.scheduledDate = date;
        OrderDto orderDto = new OrderDto(order);
        syncOrder(orderDto);
        view.showOrder(order);
    }

    @Override
    public void setLegalAgreementChecked(boolean legalAgreementChecked) {
        Logger.log("set legalAgreementIsChecked " + legalAgreementChecked);
        // Only the view object changes; nothing is saved locally or synced here.
        order.legalAgreementChecked = legalAgreementChecked;
        view.showOrder(order);
    }

    /**
     * Both onCardRemoved and onCardRemoveFailed hide the progress shown here.
     */
    @Override
    public void onPaymentSelected(final SelectedPaymentMethod paymentMethod, final boolean proceedToPayment) {
        view.showProgress();
        // `loadStore` emits `order.store` when an order is loaded, otherwise the store of the
        // freshly loaded DTO. That store supplies the processor, id and merchant key used by
        // `removeCard`.
        loadStore()
                .flatMap(store -> removeCard(paymentMethod, (TipsDto) store))
                .subscribe(result -> onCardRemoved(proceedToPayment, (Result) result),
                        throwable -> onCardRemoveFailed((Throwable) throwable));
    }

    private void onCardRemoveFailed(Throwable e) {
        view.showError(e);
        view.hideProgress();
    }

    private static Observable removeCard(SelectedPaymentMethod paymentMethod, TipsDto store) {
        // The removal goes through the store's own payment processor, scoped by store id and
        // merchant key.
        return store.getPaymentProcessor().removeCard(paymentMethod, store.id, store.merchantKey);
    }

    private void onCardRemoved(boolean proceedToPayment, Result result) {
        // Clearing the method and showing the order before syncing updates the screen at once;
        // `onOrderSaved` shows it again after the save.
        order.paymentMethod = null;
        OrderDto orderDto = new OrderDto(order);
        view.showOrder(order);
        syncOrder(orderDto);

        // The payment step is always shown; `proceedToPayment` only adds a refresh before it.
        if (proceedToPayment) {
            view.refresh();
        }

        view.showPaymentStep();
        view.hideProgress();
    }


    @Override
    public void onOrderItemAdded(OrderItemDto orderItem, VenueDto deliveryAddress) {
        // Items without modifiers trigger nothing here.
        if (orderItem.hasModifiers()) {
            loadStore()
                    .flatMap(store -> loadItemPrice(deliveryAddress, orderItem, (TipsDto) store))
                    .subscribe(pair -> applyItemResult(orderItem, (Pair) pair), throwable -> reportError((Throwable) throwable));
        }
    }

    private void reportError(Throwable throwable) {
        view.showError(throwable);
    }

    /**
     * `pair` comes from `pairOf`: `first` is the store and `second` is the price.
     */
    private void applyItemResult(OrderItemDto orderItem, Pair pair) {
        view.openItemDetails(orderItem, (TipsDto) pair.first, (PriceDto) pair.second);
    }

    private static Observable loadItemPrice(VenueDto deliveryAddress, OrderItemDto orderItem, TipsDto store) {
        // Outside kiosk mode, the given venue's address is written into the store's delivery info
        // before the price is requested. That store may be the same object as `order.store`.
        if (!DeviceUtils.isKioskMode()) {
            store.deliveryInfo.address = deliveryAddress.address;
        }
        return OrderApi.getInstance().loadItemPrice(store.id, orderItem.menuItemId)
                .map(priceDto -> pairOf(store, (PriceDto) priceDto));
    }

    @Override
    public void onPaymentInfoStep() {
        Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_PAYMENT_INFO);
        view.showPaymentStep();
    }

    /**
     * Rebuilt by the table, address and date steps. `onDialogItemClicked` indexes it by the
     * clicked position, so it must match the list last shown.
     */
    private List<DialogItem> dialogItems;

    @Override
    public void onTableStep() {
        // Resets the list even though this step adds no dialog items.
        dialogItems = new ArrayList<>();

        if (order.hasTables()) {
            Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_TABLE);

            // A null floor-plan id means none has been chosen yet.
            view.showTablePicker(order.floorPlan != null ? order.floorPlan.id : null, order.getTableLabel());
        }
    }

    @Override
    public Boolean isPickupEnabled() {
        // True unless the store's payment-processor settings are marked disabled.
        return !order.store.getPaymentProcessor().settings.disabled;
    }

    @Override
    public void onPersonsChanged(Integer persons) {
        // On success, `saveEdition` hides the progress after the refresh. If `setPersons` fails,
        // `onOrderFailure` hides it.
        view.showProgress();
        orderManager.setPersons(orderId, persons)
                .subscribe(result -> loadOrderDetails((Result) result), throwable -> onOrderFailure((Throwable) throwable));
    }

    private void onOrderFailure(Throwable e) {
        view.hideProgress();
        view.showError(e);
    }

    private void loadOrderDetails(Result result) {
        // The result of `setPersons` is ignored; the order is fetched again from the server. Work
        // runs on the computation scheduler and results arrive on the main thread because
        // `saveEdition` touches the view.
        orderManager.refreshOrder(orderId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderDto -> saveEdition((OrderDto) orderDto), throwable -> view.showLoadError((Throwable) throwable));
    }

    private void saveEdition(OrderDto orderDto) {
        order.update(orderDto);

        view.hideProgress();
        view.showOrder(order);
    }

    @Override
    public void onAddressClicked() {
        dialogItems = new ArrayList<>();

        DeliveryInfo info = order.store.deliveryInfo;

        // Stores with their own zones, neither external nor third-party, use `order.store`'s zones
        // directly. Other stores fetch nearest stores for the selected venue and map them to
        // zones.
        if (!info.isExternal() && !info.isThirdParty()) {
            showAddressPicker(order.store.getDeliveryZones());
        } else {
            // The subscription is added to the view. On unsubscribe, the name is released from
            // `subscriptions` through `cancelPending`.
            view.addSubscription(subscriptions
                    .acquire("onAddressClicked")
                    .flatMap(name -> loadSelectedVenue(name))
                    .flatMap(venue -> loadNearestStores(info, (VenueDto) venue))
                    .doOnUnsubscribe(() -> cancelPending("onAddressClicked"))
                    .subscribe(result -> onNearestStoresLoaded((Result) result), error -> reportLoadError((Throwable) error)));
        }
    }

    /**
     * Named subscriptions, acquired in `onAddressClicked` and released by name in `cancelPending`.
     */
    private final Subscriptions subscriptions = new Subscriptions();

    /**
     * Null until `prepareOrder`, and never null after it.
     */
    private List<Address> addresses;
    /**
     * Null until `prepareOrder` runs. `loadStore`, `loadOrderVo`, `createOrderDraft` and several
     * setters choose a different path while it is null.
     */
    private OrderVo order;

    private Observable loadNearestStores(DeliveryInfo deliveryInfo, VenueDto venue) {
        // The venue's location id is sent only when the venue belongs to the same delivery info.
        // For example, a venue id "A" against a delivery-info id "B" sends null. The scheduled
        // date also goes into the request.
        String locationId = venue == null || !Objects.equals(venue.id, deliveryInfo.id) ? null : venue.getLocationId();
        return Application.getAppComponent().storeApi().loadNearestStores(new StoreRequest(deliveryInfo.id, order.scheduledDate, locationId));
    }

    /**
     * The argument is ignored; it exists only so the method fits the `flatMap` after `acquire`.
     */
    private static Observable loadSelectedVenue(Object name) {
        return Application.getAppComponent().userLocationManager().getSelectedVenue();
    }

    private void cancelPending(String name) {
        subscriptions.release(name);
    }

    private void onNearestStoresLoaded(Result result) {
        // `result.data` is cast to `NearestStores`, and its stores are turned into delivery zones.
        showAddressPicker(StoreMapper.toDeliveryZones(((NearestStores) result.data).store, true));
    }

    private void reportLoadError(Throwable error) {
        Logger.exception(error);
        view.showError(error);
    }

    /**
     * Appends to `dialogItems`, so callers reset the list first. For example, two saved addresses
     * with one inside a zone give three items: an enabled address, a disabled one that does not
     * dismiss the dialog, and "add address" at index 2.
     */
    private void showAddressPicker(List<DeliveryZone> zones) {
        for (Address address : addresses) {
            boolean rangeFound = DeliveryZone.findZone(address.getCoordinates(), zones) != null;

            final boolean fRangeFound = rangeFound;
            final Address fAddress = address;

            DialogItem dialogItem = new DialogItem(FormatUtils.formatAddress(address),
                    dialog -> onAddressPicked(fRangeFound, fAddress, (DialogInterface) dialog),
                    DialogItem.Type.ADDRESS);
            dialogItem.setIconRes(R.drawable.ic_location);
            dialogItem.dismissOnClick = rangeFound;
            dialogItem.enabled = rangeFound;

            dialogItems.add(dialogItem);
        }
        DialogItem dialogItem = new DialogItem(Application.getAppContext().getString(R.string.add_address),
                dialog -> saveAddressSelection(zones, (DialogInterface) dialog), DialogItem.Type.ADD_ADDRESS);
        dialogItems.add(dialogItem);

        Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_ADDRESS);

        view.showDialogItems(dialogItems);
    }

    private void saveAddressSelection(List<DeliveryZone> zones, DialogInterface dialog) {
        AddressSelection selection = new AddressSelection();
        // The region name is null when the store has no region. The zones go to the add-address
        // screen with it.
        selection.regionName = order.store.region != null ? order.store.region.name : null;
        selection.zones = zones;

        view.openAddAddress(selection);
    }

    private void onAddressPicked(boolean inZone, Address address, DialogInterface dialog) {
        // An address outside every zone only shows a toast; nothing is saved.
        if (inZone) {
            setDeliveryAddress(address);
        } else {
            Toaster.show(R.string.address_not_in_delivery_zone_title);
        }
    }

    @Override
    public void onStoreSelected(StoreSummary storeSummary) {
        // The DTO is reset for a new store in both branches, even when the same store is picked
        // again.
        boolean newStoreSelected = !storeSummary.id.equals(order.store.id);
        OrderDto orderDto = new OrderDto(order);
        orderDto.resetForNewStore();
        if (newStoreSelected) {

            Logger.debug(TAG,
                    "storeSelectionOnStoreSelected going to update store id from "
                            + order.store.id + " to " + storeSummary.id);
            // Only a real store change is synced. `onOrderSaved` may then post `STORE_EVENT` and
            // update `storeId`.
            orderDto.storeId = storeSummary.id;
            syncOrder(orderDto);
        } else {

            Logger.debug(TAG,
                    "storeSelectionOnStoreSelected selected old store, skip sync, persist locally " + storeSummary.id);
            // Picking the current store again saves the reset DTO locally and merges it, with no
            // server call.
            orderManager.saveLocally(orderDto);
            order.update(orderDto);
        }
        view.showOrder(order);
        view.refresh();
    }

    @Override
    public void showLegalInfo(LegalInfo info) {
        view.showFragment(LegalFragment.Companion.newInstance(info));
    }

    @Override
    public void onFloorPlanSelected(FloorPlanItem item, FloorPlan floorPlan) {
        // Only the floor plan is kept; the selected item is not stored.
        order.floorPlan = floorPlan;

        OrderDto orderDto = new OrderDto(order);
        view.showOrder(order);
        syncOrder(orderDto);
        view.refresh();
    }

    @Override
    public Observable getScheduledDate() {
        // Emits the `entries` list of the store provided by `loadStore`.
        return loadStore().map(store -> getCartItems((TipsDto) store));
    }

    private Observable loadStore() {
        // With no view object yet, the store comes from the order DTO loaded by `orderId`.
        // Otherwise the current store is emitted without loading anything.
        if (order == null) {
            return orderManager.loadOrder(orderId).map(orderDto -> extractStore((OrderDto) orderDto));
        }
        return Observable.just(order.store);
    }

    private void setStoreIdIfEmpty(String storeId) {
        // The selected store only fills a missing id, so a store id given to the constructor takes
        // precedence.
        if (TextUtils.isEmpty(this.storeId)) {
            this.storeId = storeId;
        }
    }

    private Observable queryOrder(String storeId) {
        // `storeOnly` comes from the emitted id, but the load uses the fields. The `doOnNext`
        // before this call has already copied that id into `storeId` if it was empty.
        boolean storeOnly = TextUtils.isEmpty(storeId);
        return orderManager.loadOrCreateOrder(this.orderId, this.storeId, storeOnly);
    }

    private void onLoadFailed(Throwable throwable) {
        // A load failure only reveals the content; it is not shown or logged.
        view.showContent();
    }

    private static TipsDto extractStore(OrderDto orderDto) {
        return orderDto.store;
    }

    private static List getCartItems(TipsDto store) {
        return store.entries;
    }

    private Observable loadCurrentUser() {
        return Application.getAppComponent().profileManager().loadProfile(true);
    }

    private static Pair pairOf(TipsDto store, PriceDto price) {
        return Pair.create(store, price);
    }

    private static Profile extractProfile(ProfileResult result) {
        return result.profile;
    }


    private OrderItemVo handleErrorAsEmptyResult(Throwable throwable) {
        // Turns an error into a null result so the stream emits null instead of failing. The error
        // still goes through `onErrorReceived`.
        onErrorReceived(throwable);
        return null;
    }

    private static Observable loadOrderProfile(OrderVo vo) {
        // Passes the order on only when the fetched profile has a verified contact and is
        // confirmed.
        return Application.getAppComponent().profileApi().getProfile()
                .map(result -> extractProfile((ProfileResult) result))
                .flatMap(profile -> checkContactVerified(vo, (Profile) profile));
    }

    private static Observable checkContactVerified(OrderVo orderVo, Profile profile) {
        // Throwing inside `flatMap` makes RxJava deliver this exception to the subscriber's error
        // handler, which is `handleError` in `onOrderActionRequested`.
        if (profile.getContact() == null || !profile.getContact().verified || !profile.confirmed) {
            throw new PosException(ErrorCode.CONTACT_NOT_VERIFIED);
        }
        return Observable.just(orderVo);
    }

    @Override
    public Observable loadOrderVo() {

        // With a loaded order this places it, and errors pass through. Without one it loads the
        // already placed order, and errors become null.
        if (order != null) {
            return orderManager.placeOrder(orderId)
                    .map(orderDto -> finalizeOrder((OrderDto) orderDto));
        }

        return orderManager.loadPlacedOrder(orderId)
                .map(response -> new OrderItemVo((OrderResponseDto) response))
                .onErrorReturn(throwable -> handleErrorAsEmptyResult((Throwable) throwable));

    }

    /**
     * Each handled ordinal either starts a screen action and returns null, or, for ordinals 4 and
     * 6, returns the step so the caller continues with server checks. Unlisted ordinals do
     * nothing.
     */
    private OrderVo.Step dispatchOrderAction(OrderVo currentOrder) {

        final OrderVo.Step orderStep = currentOrder.getNextStep();

        // steps are matched by their position in OrderVo.Step
        switch (orderStep.ordinal()) {
            case 12: {
                StoreSummary store = currentOrder.store;
                // The store id and name fill `navigateToAddress`'s address and geo-query
                // parameters.
                navigateToAddress(store.id, store.name);
                break;
            }
            case 9:
                onDateStep();
                break;
            case 13:
                onAddressClicked();
                break;
            case 1:
                view.showStoreClosed(currentOrder.store);
                view.reload();
                break;
            case 10:
                onTableStep();
                break;
            case 11:
                showGuestCount();
                break;
            case 14:
                showNotes();
                break;
            case 8:
                onPaymentInfoStep();
                break;
            case 5:
                submitOrder();
                break;
            case 16:
                view.showStepHint();
                break;
            case 4:
            case 6:
                return orderStep;
            default:
                break;
        }

        return null;
    }

    @Override
    public void onOrderActionRequested() {
        // Does nothing until an order with an id is loaded.
        if (order == null || order.id == null) {
            return;
        }

        final OrderVo.Step step = dispatchOrderAction(order);
        if (step == null) {
            return;
        }

        // The order must pass three checks in turn: all items exist in the store menu, the contact
        // is verified, and, for `PAY`, the order is saved. Any failure goes to `handleError`.
        validateStoreItems(order)
                .flatMap(vo -> loadOrderProfile((OrderVo) vo))
                .flatMap(vo -> resolveOrderStep(step, (OrderVo) vo))
                .subscribe(orderDto -> handleNextStep(step, (OrderDto) orderDto), throwable -> handleError((Throwable) throwable));
    }

    private Observable resolveOrderStep(OrderVo.Step step, OrderVo orderVo) {
        OrderDto orderDto = new OrderDto(order);
        // Only `PAY` saves the order first, passing `false` where `syncOrder` passes `true`, and
        // continues with the saved DTO. Other steps pass an unsaved copy of `order`.
        if (step == OrderVo.Step.PAY) {
            return orderManager.saveOrder(orderDto, false);
        }
        return Observable.just(orderDto);
    }

    private Observable validateStoreItems(OrderVo orderVo) {
        return OrderApi.getInstance().loadMenuItems(orderVo.store.id)
                .flatMap(items -> validateOrderItems(orderVo, (List) items));
    }

    private static Observable validateOrderItems(OrderVo vo, List prices) {
        List<String> missing = Application.getAppComponent().orderRepository().findInvalidItems(prices, vo.id);
        // An empty list lets the order continue. Any missing id raises
        // `OrderItemsInvalidException`, which `handleError` handles by clearing those items and
        // reloading.
        if (missing.isEmpty()) {
            return Observable.just(vo);
        }
        return Observable.error(new OrderItemsInvalidException(missing));
    }

    private void handleNextStep(OrderVo.Step step, OrderDto order) {
        if (step == OrderVo.Step.PAY) {
            // Uses the field `order`, not the DTO parameter, for the id and current payment
            // method.
            view.openPayment(this.order.id, this.order.paymentMethod);
        } else {
            view.openCheckout();
        }
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof OrderItemsInvalidException) {
            // Invalid items are dropped from the stored order before the reload, so the next load
            // no longer holds them.
            orderManager.clearInvalidItems(orderId);
            view.reload();
        } else if (throwable instanceof PosErrorContainer) {
            PosErrorContainer posError = (PosErrorContainer) throwable;
            if (posError.hasError(ErrorCode.CONTACT_NOT_VERIFIED)) {
                view.openContactVerification();
                return;
            }
            if (posError.hasError(ErrorCode.STORE_CLOSED)) {
                view.showStoreClosed(order.store);
                view.reload();
                return;
            }
            // An invalid order status reloads without showing an error.
            if (posError.hasError(ErrorCode.INVALID_ORDER_STATUS)) {
                view.reload();
                return;
            }
            view.showError(throwable);
            view.reload();

        } else if (throwable instanceof PosException && ((PosException) throwable).getErrorCode() != null
                && ((PosException) throwable).getErrorCode() == ErrorCode.CONTACT_NOT_VERIFIED) {
            view.showContactNotVerified();
        } else {
            view.showError(throwable);
            view.reload();
        }
    }

    private OrderVo finalizeOrder(OrderDto orderDto) {
        // Merges the placed order and clears the `OrderApi` cache for the store. It then logs the
        // order and opens the status screen, returning the same `order` object.
        order.update(orderDto);
        OrderApi.getInstance().clearCache(order.store.id, null);
        Analytics.logOrder(order);
        view.onOrderPlaced();
        view.openOrderStatus(order);
        return order;
    }

    @Override
    public Observable loadSavedCards() {
        // Reloads from the server when the store reports that it needs a sync, otherwise reads the
        // stored order. `zip` then waits for both the profile and the repository's store before
        // `prepareOrder` sets `order`.
        return orderManager.loadOrder(orderId)
                .map(orderDto -> requiresSync((OrderDto) orderDto))
                .flatMap(sync -> loadOrder((Boolean) sync))
                .flatMap(orderDto -> combineOrderAndStore((OrderDto) orderDto));
    }

    private Observable combineOrderAndStore(OrderDto orderDto) {
        return Observable.zip(loadCurrentUser(), Application.getAppComponent().storeRepository().getStore(orderDto.getStoreId()),
                (profile, store) -> prepareOrder(orderDto, (Profile) profile, (TipsDto) store));
    }

    private static Boolean requiresSync(OrderDto orderDto) {
        return orderDto.store.requiresSync();
    }

    private Observable loadOrder(Boolean sync) {
        return sync ? orderManager.refreshOrder(orderId) : orderManager.loadOrder(orderId);
    }

    @Override
    public void submitOrder() {
        // The DTO is a snapshot taken before the store loads, so changes made while the store
        // loads are not part of it.
        final OrderDto orderDto = new OrderDto(order);
        loadStore().subscribe(store -> confirmOrder(orderDto, (TipsDto) store));
    }

    private Observable loadInvalidItemIds(String storeId, String orderId) {
        // Each subscription syncs the store menu, loads its items and emits one list of invalid
        // ids, then completes. A failure at either stage goes to `onError`.
        return Observable.unsafeCreate(subscriber -> syncMenu(storeId, orderId, subscriber));
    }

    private static void syncMenu(String storeId, String orderId, Subscriber subscriber) {
        OrderApi.getInstance().syncMenu(storeId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(synced -> loadMenuItems(storeId, orderId, subscriber, (Boolean) synced),
                        throwable -> subscriber.onError((Throwable) throwable));
    }

    private static void loadMenuItems(String storeId, String orderId, Subscriber subscriber, Boolean synced) {
        OrderApi.getInstance().loadMenuItems(storeId)
                .subscribe(items -> emitInvalidItemIds(orderId, subscriber, (List) items),
                        throwable -> subscriber.onError((Throwable) throwable));
    }

    /**
     * The order id is passed to findInvalidItems the same way validateOrderItems passes it.
     */
    private static void emitInvalidItemIds(String orderId, Subscriber subscriber, List items) {
        subscriber.onNext(Application.getAppComponent().orderRepository().findInvalidItems(items, orderId));
        subscriber.onCompleted();
    }

    private List<SelectedPaymentMethod> filterPaymentTypes(TipsDto store, List<SelectedPaymentMethod> savedCards) {
        List<SelectedPaymentMethod> result = new ArrayList<>();
        // Options are kept in store order. For example, an enabled non-mobile option plus an
        // enabled `MOBILE` option, with a merchant key and two saved cards, gives four entries:
        // that channel, `MOBILE`, card 1, card 2.
        for (PaymentOption option : store.paymentOptions) {
            if (!option.enabled) {
                continue;
            }
            final OrderDto.Channel channel = option.channel;
            if (channel == OrderDto.Channel.MOBILE) {
                // The mobile channel and its saved cards are left out when the processor is
                // disabled or the store has no merchant key.
                if (store.getPaymentProcessor().settings.disabled || TextUtils.isEmpty(store.merchantKey)) {
                    continue;
                }
                result.add(SelectedPaymentMethod.of(option.channel, store.currency));
                if (savedCards != null) {
                    result.addAll(savedCards);
                }
            } else {
                result.add(SelectedPaymentMethod.of(channel, store.currency));
            }
        }
        return result;
    }

    private void confirmOrder(OrderDto orderDto, TipsDto store) {
        view.confirmOrder(orderDto, store);
    }

    @Override
    public void onAddressSelected(Address address) {
        view.openAddressEditor(address);
    }

    @Override
    public Observable getCurrentAddress() {
        SavedLocation savedLocation = Application.getAppComponent().locationProvider().getSavedLocation();
        // Emits null instead of an error when no location is saved.
        if (savedLocation == null) {
            return Observable.just(null);
        }
        Address savedAddress = new Address(savedLocation);
        return Observable.just(savedAddress);
    }

    @Override
    public void onStoreLocationChanged(StoreSummary storeSummary) {
        view.openStoreAddress(storeSummary.id, storeSummary.name);
    }

    @Override
    public void loadCustomerOrders(boolean storeOnly) {
        // Fills `storeId` from the selected store only when empty, then loads or creates the
        // order. It copies the returned ids and finally checks the store and menu. Errors just
        // show the content.
        Application.getAppComponent().userLocationManager()
                .getSelectedStoreId()
                .doOnNext(id -> setStoreIdIfEmpty((String) id))
                .flatMap(id -> queryOrder((String) id))
                .doOnNext(orderDto -> applyOrderEdition((OrderDto) orderDto))
                .subscribe(orderDto -> loadStoreAndOrder(storeOnly, (OrderDto) orderDto),
                        throwable -> onLoadFailed((Throwable) throwable));
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public Observable createOrderDraft() {
        // Emits null when no order is loaded.
        if (order == null) {
            return Observable.just(null);
        }
        Date scheduledFor = order.scheduledDate;
        Date earliestCookingTime = null;
        if (scheduledFor != null) {
            // The earliest cooking time is the scheduled time plus the store's preparation time:
            // for example, 12:00 plus 20 minutes gives 12:20. Without a scheduled date it stays
            // null.
            earliestCookingTime = new Date(scheduledFor.getTime() + order.store.getPreparationTimeMs());
        }
        return orderManager.loadTimeSlots(
                order.store.id, null, order.scheduledDate, earliestCookingTime);
    }

    @Override
    public void onCancelled() {
        view.reload();
    }

    @Override
    public void onResumeOrder() {
        if (this.order == null) {
            return;
        }
        // Dropping the listener makes a later `onFragmentResult` apply notes to the order instead
        // of forwarding them.
        itemsFragment = null;
        if (this.order.hasPendingItems()) {
            view.showPendingItems(this.order.getPendingItems(), true);
        } else {
            view.showItemsPage();
        }
    }

    @Override
    public void setOrderItems(List<OrderItemsDto> itemsDto) {
        order.setItems(itemsDto);

        OrderDto orderDto = new OrderDto(order);
        syncOrder(orderDto);
        view.refresh();
        view.showOrder(this.order);
    }

    @Override
    public void onPaymentCardRemove(SelectedPaymentMethod selectedPaymentMethod, boolean proceedToCheckout) {
        // Only a saved card (non-null `cardId`) on a processor that is not disabled offers the
        // remove action.
        if (selectedPaymentMethod.processorStatus == ProcessorStatus.DISABLED_PROCESSOR || selectedPaymentMethod.cardId == null) {
            return;
        }

        List<ActionItem> pickerData = new ArrayList<>();
        pickerData.add(new ActionItem(view.getString(R.string.remove_card),
                dialog -> onCardRemoveConfirmed(selectedPaymentMethod, proceedToCheckout, (DialogInterface) dialog)));

        view.showActions(pickerData);
    }

    private OrderVo clampDeliveryDate(OrderVo vo) {
        // Uses the server's clock, not the device clock. For example, a delivery scheduled for
        // 10:00 when the server says 10:05 loses its date unless `allowsPastDates` is set. The
        // object is changed in place and returned.
        Calendar now = Application.getAppComponent().orderRepository().getServerTime();

        if (vo.type == OrderDto.Type.DELIVERY
                && vo.scheduledDate != null
                && vo.scheduledDate.before(now.getTime())
                && !vo.store.allowsPastDates) {
            vo.scheduledDate = null;
        }

        return vo;
    }

    private void onCardRemoveConfirmed(SelectedPaymentMethod paymentMethod, boolean proceedToCheckout, DialogInterface dialog) {
        // Confirming the remove action runs the card removal in `onPaymentSelected`; the dialog
        // itself is not used.
        onPaymentSelected(paymentMethod, proceedToCheckout);
    }

    @Override
    public void setDietaryTags(List<String> list) {
        order.setTags(list);

        OrderDto orderDto = new OrderDto(order);
        view.showOrder(order);

        syncOrder(orderDto);
        view.refresh();
    }

    @Override
    public void addOrderItem(MenuItem menuItem, BigDecimal amount, ItemPrice priceDto, String servingUnit, String priceId) {
        String oldOrderId = this.orderId;

        // Notes already written on an item with the same price id are carried over to the rebuilt
        // item.
        OrderDto orderDto = Application.getAppComponent().orderRepository().getOrder(oldOrderId);
        OrderItemDto item = null;
        if (orderDto != null) {
            item = orderDto.findItem(priceId);
        }

        Gson gson = JsonUtils.getGson();
        // The item is built from the price's modifier JSON, then its identity, price and name
        // fields are overwritten below.
        OrderItemDto orderItemDto = gson.fromJson(priceDto.modifiersJson, OrderItemDto.class);
        orderItemDto.id = priceId;
        orderItemDto.menuItemId = menuItem.id;
        orderItemDto.notes = item != null ? item.notes : null;
        // A minimum quantity of 0 is treated as 1.
        orderItemDto.quantity = menuItem.minQuantity == 0 ? 1 : menuItem.minQuantity;
        // For weighed items, the unit price is price times amount. For example, 4.00 × 0.5 gives
        // 2.00; with 0.50 of modifiers the price is 2.50, and with quantity 1 the total is 2.50.
        BigDecimal unitPrice = menuItem.soldByWeight ? menuItem.price.multiply(amount) : menuItem.price;

        orderItemDto.unitPrice = unitPrice;
        // A null unit price gives a price of zero, so the total is zero as well.
        orderItemDto.price = unitPrice != null ? unitPrice.add(priceDto.modifiersPrice) : BigDecimal.ZERO;
        orderItemDto.discountable = !menuItem.isNonDiscountable();

        // The line total is the price times the quantity.
        orderItemDto.total = orderItemDto.price.multiply(BigDecimal.valueOf(orderItemDto.quantity));
        orderItemDto.name = menuItem.name;
        if (menuItem.soldByWeight) {
            orderItemDto.amount = amount;
            // The serving unit is appended to the name only for items sold by weight.
            orderItemDto.name += " " + servingUnit;
        }
        if (!TextUtils.isEmpty(priceDto.comment)) {
            orderItemDto.comment = priceDto.comment;
        }
        orderItemDto.categoryId = menuItem.categoryId;
        // The item is added straight to the repository under `orderId`, not through `syncOrder`.
        Application.getAppComponent().orderRepository().addOrderItem(orderItemDto, orderId);

        view.refresh();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @Override
    public void hideLoading() {
        view.openMenu();
    }

    @Override
    public void setBusy(boolean busy) {
        view.setBusy(busy);
    }

    @Override
    public void onEvent(int id, Object... args) {
        if (id == EventBus.ORDER_EVENT) {
            ((OrderDto) args[0]).id.equals(orderId);
        }
    }

    private void syncOrder(OrderDto orderDto) {
        OrderDto persistedOrder = orderManager.getOrder(orderDto.id);
        // The store id saved before this save is passed to `onOrderSaved` as `newStoreId`. The
        // subscription is tied to the view, and save errors are only logged.
        String previousStoreId = persistedOrder != null ? persistedOrder.getStoreId() : null;
        view.addSubscription(orderManager.saveOrder(orderDto, true)
                .subscribe(saved -> onOrderSaved(previousStoreId, (OrderDto) saved), error -> Logger.exception((Throwable) error)));
    }

    private void onOrderSaved(String newStoreId, OrderDto orderDto) {

        order.update(orderDto);
        view.showOrder(order);
        // For example, a stored order on store "A" saved with store "B" sets `storeId` to "B" and
        // posts `STORE_EVENT` with the DTO and "A". With no stored order, the old id is null, so
        // the event is always posted.
        if (!order.store.id.equals(newStoreId)) {
            this.storeId = orderDto.store.id;
            EventBus.getInstance().post(EventBus.STORE_EVENT, orderDto, newStoreId);
        }
    }

    @Override
    public void setItemsFragment(ItemsFragment.NotesListener itemsFragment) {
        // Kept until `onFragmentResult` uses it or `onResumeOrder` drops it.
        this.itemsFragment = itemsFragment;
        view.showItemsPage();
    }

    private ItemsFragment.NotesListener itemsFragment;

    @Override
    public void onFragmentResult(String notes) {
        // With a waiting listener the notes go to it once, and then pending items are shown.
        // Otherwise they are applied to the whole order and synced.
        if (itemsFragment != null) {
            itemsFragment.onNotesEntered(notes);
            itemsFragment = null;
            view.showPendingItems(order.getPendingItems(), true);
        } else {
            order.applyNotes(notes);
            OrderDto orderDto = new OrderDto(order);
            view.showOrder(order);
            syncOrder(orderDto);
        }
    }

    @Override
    public void setStoreOnly(boolean storeOnly) {
        view.openStoreSelection(orderId, storeOnly);
    }

    @Override
    public void onStoreLoadFinished() {
        view.showContent();
    }

    @Override
    public void showNotes() {
        view.showNotesEditor(order.notes);
    }

    @Override
    public void showLoading() {
        view.openMenu();
    }

    @Override
    public void setDeliveryAddress(Address address) {

        OrderDto orderDto;
        if (order != null) {
            order.deliveryAddress = address.toDeliveryAddress();

            boolean contains = false;
            // Ids are compared with `equals`, so a picked address is added to `addresses` only
            // once.
            for (Address savedAddress : addresses) {
                if (savedAddress.getId().equals(address.getId())) {
                    contains = true;
                    break;
                }
            }
            if (!contains && addresses != null) {
                addresses.add(address);
            }
            orderDto = new OrderDto(order);
            view.showOrder(order);
        } else {
            // With no view object loaded, only the address id is set on the stored DTO before the
            // sync.
            orderDto = orderManager.getOrder(orderId);
            orderDto.addressId = address.getId();
        }
        syncOrder(orderDto);
    }

    @Override
    public Date getScheduledDateValue() {

        return order != null ? order.scheduledDate : null;
    }

    private void showTimePicker(OrderDto orderDto, DialogInterface dialog) {
        // Starts from the date of the DTO captured when the date list was built, not the current
        // date.
        view.showDatePicker(orderDto.scheduledDate, view.getString(R.string.takeout_time), false);
    }

    private void clearScheduledTime(DialogInterface dialog) {
        // Clearing the date is synced like any other date change.
        order.scheduledDate = null;
        OrderDto orderDto = new OrderDto(order);

        view.showOrder(order);
        syncOrder(orderDto);
    }

    private void onDialogItemClicked(DialogInterface dialog, int which) {
        // `which` is the clicked position in the last list shown. The dialog stays open only for
        // an item whose `dismissOnClick` is false, such as an address outside every zone.
        DialogItem dialogItem = dialogItems != null ? dialogItems.get(which) : null;
        if (dialogItem != null) {
            Action1 click = dialogItem.getAction();
            if (click != null) {
                click.call(dialog);
            }

        }

        if (dialogItem == null || dialogItem.dismissOnClick) {
            dialog.dismiss();
        }


    }

    private void onScheduleDelayPicked(ScheduleDelay delay, DialogInterface dialog) {
        Calendar now = Calendar.getInstance();
        // Uses the device clock, unlike `clampDeliveryDate`: for example, a 15-minute delay
        // schedules for now plus 15 minutes.
        now.setTimeInMillis(System.currentTimeMillis() + delay.getDelayAmountMs());

        order.scheduledDate = now.getTime();
        OrderDto orderDto = new OrderDto(order);

        syncOrder(orderDto);
        view.showOrder(order);
    }

    @Override
    public DialogInterface.OnClickListener createDialogClickListener() {
        OrderPresenter2 presenter = this;


        // The listener reads `dialogItems` at click time, so it follows whichever list was built
        // last.
        return (dialog, which) -> presenter.onDialogItemClicked(dialog, which);
    }

    @Override
    public void onDateStep() {
        if (!order.canSchedule()) {
            return;
        }
        // The order type is read from the stored DTO, not from `order`.
        final OrderDto orderDto = orderManager.getOrder(orderId);
        Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_DATE);

        if (orderDto.type == OrderDto.Type.TAKE_OUT) {

            // The take-out list is: index 0 clears the date, then one item per delay whose mode is
            // 1 in enum order, then a last item that opens the date picker. For example, two such
            // delays give four items.
            List<DialogItem> items = dialogItems = new ArrayList<>();

            String title = Application.getAppContext().getString(R.string.as_soon_as_possible);
            DialogItem dialogItem = new DialogItem(title, dialog -> clearScheduledTime((DialogInterface) dialog));
            items.add(dialogItem);

            for (ScheduleDelay delay : ScheduleDelay.values()) {
                if (delay.getMode() != 1) {
                    continue;
                }
                // `toMinutes` truncates, so a 90,000 ms delay becomes 1 minute in the plural text.
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(delay.getDelayAmountMs());
                title = Application.getAppContext().getResources().getQuantityString(R.plurals.in_minutes, minutes, minutes);
                dialogItem = new DialogItem(title, dialog -> onScheduleDelayPicked(delay, (DialogInterface) dialog));
                items.add(dialogItem);
            }
            title = Application.getAppContext().getString(R.string.other_date);
            dialogItem = new DialogItem(title, dialog -> showTimePicker(orderDto, (DialogInterface) dialog));
            items.add(dialogItem);

            view.showDialogItems(dialogItems);
        } else if (orderDto.type == OrderDto.Type.DINE_IN) {
            // Dine-in and delivery open the date picker directly, each with its own title. Any
            // other type does nothing.
            view.showDatePicker(orderDto.scheduledDate, view.getString(R.string.reservation_time), false);
        } else if (orderDto.type == OrderDto.Type.DELIVERY) {
            view.showDatePicker(orderDto.scheduledDate, view.getString(R.string.delivery_time), false);
        }

    }

    @Override
    public void onTipChanged(BigDecimal tip) {
        order.tip = tip;
        OrderDto orderDto = new OrderDto(order);


        syncOrder(orderDto);
        // The same DTO is merged at once; `onOrderSaved` merges the server's result again when the
        // save completes.
        updateEditedOrder(orderDto);
        view.showOrder(order);
    }

    @Override
    public Observable loadDeliveryOptions() {
        return loadStore().flatMap(store -> loadPaymentOptions((TipsDto) store));
    }

    private Observable loadPaymentOptions(TipsDto store) {
        // Saved cards come from the store's payment processor and are merged into the store's
        // enabled options by `filterPaymentTypes`.
        return store.getPaymentProcessor().loadSavedCards(store).map(savedCards -> filterPaymentOptions(store, (List) savedCards));
    }

    private List filterPaymentOptions(TipsDto store, List savedCards) {
        return filterPaymentTypes(store, savedCards);
    }

    @Override
    public Observable findOrderItem(String itemId) {
        return orderManager.loadOrderItem(orderId, itemId);
    }

    @Override
    public void onRetry() {
        view.reload();
    }

    @Override
    public void setPaymentMethod(SelectedPaymentMethod selectedPaymentMethod, boolean finishActivity) {
        final OrderDto orderDto;
        // Mirrors `setDeliveryAddress`: with a view object, it is updated and shown; otherwise
        // only the stored DTO's payment method is set.
        if (order != null) {
            order.paymentMethod = selectedPaymentMethod;

            orderDto = new OrderDto(order);
            view.showOrder(order);
        } else {
            orderDto = orderManager.getOrder(orderId);
            orderDto.paymentMethod = selectedPaymentMethod;
        }
        syncOrder(orderDto);
        // `finishActivity` only adds a refresh; the sync runs either way.
        if (finishActivity) {
            view.refresh();
        }
    }

    @Override
    public void navigateToAddress(String address, String geoQuery) {

        Analytics.logFunnelStep(FirebaseFunnel.FUNNEL_STEP_ADDRESS);

        // Once a delivery address is set, the arguments are ignored and the store map opens for
        // the store's delivery info, the order type and the date.
        if (order != null && order.hasDeliveryAddress()) {
            view.openStoreMap(order.store.deliveryInfo.id, order.type.filterValue, order.scheduledDate);
            return;
        }

        view.openStoreAddress(address, geoQuery);
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public void onItemDetailsRequested(OrderItemDto orderItemDto) {
        // A null item is ignored; otherwise the notes editor opens with the item's id and current
        // notes.
        if (orderItemDto == null) {
            return;
        }

        view.openNotes(orderItemDto.id, orderItemDto.notes, true);
    }

}
