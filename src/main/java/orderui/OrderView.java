/*
 * Lists what the order screen's presenter can ask of its view: showing the order, content,
 * progress, errors, hints and pickers, and opening other screens such as login, menu, checkout,
 * payment, order status, item details, notes, address and store selection. addSubscription lets
 * the presenter pass its rx Subscriptions to the view.
 */
package orderui;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.helpers.EventBus;
import com.mirotra.customer.core.common.misc.ActionItem;
import com.mirotra.customer.core.common.misc.DialogItem;
import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.misc.AddressSelection;
import com.mirotra.customer.core.store.network.dtos.PriceDto;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * The order editing screen, as its presenter (OrderPresenter2) drives it.
 */
public interface OrderView {
    EventBus getEventBus();

    /**
     * Turns an Android string resource id into text for the presenter.
     */
    String getString(int resId);

    void addSubscription(Subscription subscription);

    void showOrder(OrderVo order);

    void showContent();

    void showLoadError(Throwable throwable);

    void showError(Throwable throwable);

    void showProgress();

    void hideProgress();

    void setBusy(boolean busy);

    void setRefreshing(boolean refreshing);

    void refresh();

    void reload();

    void showSummary();

    void showStepHint();

    void showStoreClosed(TipsDto store);

    void showContactNotVerified();

    void showGuestCountPicker(Integer guestCount);

    /**
     * Takes a floor plan id and a table label, the same pair of fields a FloorPlan uses to record
     * the chosen table.
     */
    void showTablePicker(String floorPlanId, String tableLabel);

    void showDatePicker(Date date, String title, boolean asapEnabled);

    void showDialogItems(List<DialogItem> items);

    void showActions(List<ActionItem> actions);

    void showFragment(Fragment fragment);

    void showNotesEditor(String notes);

    void showPaymentStep();

    void showPendingItems(List<OrderItemDto> items, boolean editable);

    void showItemsPage();

    /**
     * The store comes as a TipsDto, which carries the settings for ordering from it.
     */
    void confirmOrder(OrderDto order, TipsDto store);

    void onOrderPlaced();

    void openLogin();

    void openContactVerification();

    void openMenu();

    void openCheckout();

    /**
     * The payment screen's view model reads its order id from the EXTRA_ORDER_ID saved-state
     * entry.
     */
    void openPayment(String orderId, SelectedPaymentMethod paymentMethod);

    void openOrderStatus(OrderVo order);

    /**
     * price is a PriceDto: the item's price with modifiers and the modifiers' share of it.
     */
    void openItemDetails(OrderItemDto item, TipsDto store, PriceDto price);

    void openNotes(String itemId, String notes, boolean editable);

    /**
     * The selection carries the region name and a zone list, which DeliveryZone.findZone can test
     * an address point against.
     */
    void openAddAddress(AddressSelection selection);

    void openAddressEditor(Address address);

    void openStoreAddress(String storeId, String storeName);

    void openStoreMap(String deliveryId, String orderType, Date date);

    void openStoreSelection(String orderId, boolean storeOnly);
}
