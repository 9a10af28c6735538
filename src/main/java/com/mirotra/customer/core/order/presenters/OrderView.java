/*
 * A contract between the order screens and their presenter. It merges the callbacks of the
 * address, delivery, payment, store, table and items fragments with order-level actions. Its
 * members are of three kinds: user events such as date, table and payment steps, tip, guest count
 * and legal agreement; loaders that return raw rx Observables; and commands that drive the screen,
 * such as loading, busy state, messages and notes. OrderPresenter implements it.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.order.fragments.AddressFragment;
import com.mirotra.customer.core.order.fragments.DeliveryFragment;
import com.mirotra.customer.core.order.fragments.ItemsFragment;
import com.mirotra.customer.core.order.fragments.StoreFragment;
import com.mirotra.customer.core.order.fragments.TableFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.Order;
import com.mirotra.customer.core.payment.fragments.PaymentFragment;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.StoreOption;

import legaldocs.LegalInfo;

import menu.ItemOption;
import menu.MenuItem;

import rx.Observable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One implementation receives the callbacks of all six fragment listener types, so a single
 * presenter can serve every step of the order flow.
 */
public interface OrderView extends AddressFragment.Listener, DeliveryFragment.Listener, PaymentFragment.Listener, StoreFragment.Listener, TableFragment.Listener, ItemsFragment.Listener {
    /**
     * This overload takes the order to send. The no-argument submitOrder below is a separate entry
     * point.
     */
    void submitOrder(Order order);

    void onCancelled();

    void reorder();

    void onOrderTypeChanged(OrderDto.Type orderType);

    void onErrorReceived(Throwable throwable);

    void onRetry();

    boolean isEditable();

    void onDateChanged(Date date);

    void setLegalAgreementChecked(boolean checked);

    void setPaymentMethod(SelectedPaymentMethod paymentMethod, boolean selected);

    void onOrderItemAdded(OrderItem orderItem, StoreOption storeOption);

    void onDateStep();

    void onTableStep();

    Boolean isPaymentEnabled();

    void onTipChanged(BigDecimal tip);

    void onPaymentInfoStep();

    void onRefreshRequested();

    void showGuestCount();

    void rateOrder(Integer rating);

    void onLoadFinished();

    void refresh();

    void setFavorite(boolean favorite);

    DialogInterface.OnClickListener createDialogClickListener();

    /**
     * The Observables here are raw, so callers must cast the emitted values, as OrderPresenter
     * does with Order and OrderResponse.
     */
    Observable createOrderDraft();

    void showSummary();

    void loadCustomerOrders(boolean storeOnly);

    void showNotes();

    Observable createOrderObservable();

    /**
     * This re-declares a member that one of the extended fragment listeners already declares.
     */
    @Override
    Observable loadDeliveryOptions();

    void proceedToCheckout();

    void showItemDetails(OrderItem orderItem);

    String getRestaurantName();

    /**
     * This is also inherited from a fragment listener and is re-declared here.
     */
    @Override
    void onPaymentSelected(SelectedPaymentMethod paymentMethod, boolean selected);

    void submitOrder();

    void addOrderItem(MenuItem menuItem, BigDecimal amount, ItemOption itemOption, String servingUnit, String note);

    void showLoading();

    void setBusy(boolean busy);

    void setLoading(boolean loading);

    void setDeliveryAddress(Address address);

    void showMessage(String title, String description);

    void showLegalInfo(LegalInfo legalInfo);

    void showDetails();

    void hideLoading();

    void onAddressClicked();

    boolean isValid();

    String getOrderId();

    void onNotesEdited(String orderNote, String itemNotes);

    void setGuestCount(Integer guestCount);

    void cancelOrder();

    void onClose();
}
