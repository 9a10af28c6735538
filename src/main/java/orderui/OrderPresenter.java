/*
 * Lists what the order editing screen asks of its presenter: reacting to lifecycle and user
 * events, editing the order and its items, walking the guest, table, date and payment steps,
 * choosing store and address, and exposing values such as the order and store ids. Asynchronous
 * answers come back as raw rx Observables, so subscribers must cast the items they receive.
 */
package orderui;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.common.views.floorplan.FloorPlanItem;
import com.mirotra.customer.core.order.fragments.ItemsFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemsDto;
import com.mirotra.customer.core.order.vo.ItemVo;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.StoreSummary;
import com.mirotra.customer.core.store.network.dtos.VenueDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import legaldocs.LegalInfo;
import menu.ItemPrice;
import menu.MenuItem;
import rx.Observable;
import tables.FloorPlan;

/**
 * The presenter of the order editing screen, as its view (orderui.OrderView) drives it.
 */
public interface OrderPresenter {
    void onViewDestroyed();

    void showGuestCount();

    void showSummary();

    boolean isValidForCheckout();

    String getOrderId();

    void onOrderChanged(ItemVo itemVo);

    void onNotesEdited(String notes, String orderItemId);

    /**
     * This takes a boxed Integer, so null can be passed as a value apart from zero;
     * onPersonsChanged takes the same type.
     */
    void setGuestCount(Integer guestCount);

    void clearOrder();

    void requireLogin();

    void onOrderTypeChanged(OrderDto.Type orderType);

    void onErrorReceived(Throwable throwable);

    void onRefreshRequested();

    boolean isEditable();

    void onDateChanged(Date date);

    void setLegalAgreementChecked(boolean legalAgreementChecked);

    void onPaymentSelected(SelectedPaymentMethod paymentMethod, boolean proceedToPayment);

    void onOrderItemAdded(OrderItemDto orderItem, VenueDto deliveryAddress);

    void onPaymentInfoStep();

    void onTableStep();

    /**
     * A boxed Boolean: a caller that unboxes it gets a NullPointerException when the answer is
     * null.
     */
    Boolean isPickupEnabled();

    void onPersonsChanged(Integer integer);

    void onAddressClicked();

    /**
     * This and onStoreLocationChanged both take a StoreSummary, which carries only a store's id
     * and name.
     */
    void onStoreSelected(StoreSummary storeSummary);

    void showLegalInfo(LegalInfo info);

    void onFloorPlanSelected(FloorPlanItem item, FloorPlan floorPlan);

    Observable getScheduledDate();

    Observable loadOrderVo();

    void onOrderActionRequested();

    /**
     * PaymentProcessor.loadSavedCards emits a List of SelectedPaymentMethod for a store, which
     * this untyped Observable can carry.
     */
    Observable loadSavedCards();

    void submitOrder();

    void onAddressSelected(Address address);

    Observable getCurrentAddress();

    void onStoreLocationChanged(StoreSummary s);

    void loadCustomerOrders(boolean storeOnly);

    void onLoadFinished();

    Observable createOrderDraft();

    void onCancelled();

    void onResumeOrder();

    void setOrderItems(List<OrderItemsDto> itemsDto);

    /**
     * The card arrives as a SelectedPaymentMethod, the same type PaymentProcessor.removeCard
     * takes; it deletes by the card's cardId plus a store id and merchant key.
     */
    void onPaymentCardRemove(SelectedPaymentMethod selectedPaymentMethod, boolean proceedToCheckout);

    void setDietaryTags(List<String> list);

    /**
     * amount is a BigDecimal, so fractional quantities can be passed; priceDto is an ItemPrice
     * holding the modifiers' JSON, their price and a comment.
     */
    void addOrderItem(MenuItem menuItem, BigDecimal amount, ItemPrice priceDto, String servingUnit, String priceId);

    void setRefreshing(boolean refreshing);

    void hideLoading();

    void setBusy(boolean busy);

    /**
     * Takes the fragment only as a NotesListener, so the presenter sees nothing else of it.
     */
    void setItemsFragment(ItemsFragment.NotesListener itemsFragment);

    void onFragmentResult(String notes);

    void setStoreOnly(boolean busy);

    void onStoreLoadFinished();

    void showNotes();

    void showLoading();

    void setDeliveryAddress(Address address);

    /**
     * The synchronous counterpart of getScheduledDate, which hands its value back through an
     * Observable.
     */
    Date getScheduledDateValue();

    DialogInterface.OnClickListener createDialogClickListener();

    void onDateStep();

    void onTipChanged(BigDecimal tip);

    Observable loadDeliveryOptions();

    Observable findOrderItem(String itemId);

    void onRetry();

    void setPaymentMethod(SelectedPaymentMethod selectedPaymentMethod, boolean finishActivity);

    void navigateToAddress(String address, String geoQuery);

    String getStoreId();

    void onItemDetailsRequested(OrderItemDto orderItemDto);
}
