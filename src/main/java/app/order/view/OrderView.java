/*
 * Declares the calls an order screen must accept for loading, errors, store choice, totals, order
 * results and navigation, so code driving the order flow can work against this interface rather
 * than a concrete screen. An implementation must also provide everything inherited from BaseView
 * and RxView.
 */
package app.order.view;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.helpers.BaseView;
import com.mirotra.customer.core.common.misc.Addon;
import com.mirotra.customer.core.common.misc.ListItem;
import com.mirotra.customer.core.common.models.StoreInfo;
import com.mirotra.customer.core.common.rx.RxView;
import com.mirotra.customer.core.order.network.dtos.OrderRequest;
import com.mirotra.customer.core.order.network.dtos.OrderResult;
import com.mirotra.customer.core.order.vo.Order;
import com.mirotra.customer.core.order.vo.OrderInfo;
import com.mirotra.customer.core.payment.models.PaymentInfo;
import com.mirotra.customer.core.store.misc.StoreChoiceType;
import com.mirotra.customer.core.store.network.dtos.Store;
import com.mirotra.customer.core.store.network.dtos.StoreChoiceInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface OrderView extends BaseView, RxView {
	void showTitle(String title, boolean loading);

	void setLoading(boolean loading);

	void finishScreen();

	void showStore(StoreChoiceInfo store);

	void showInfo(String message, boolean guided);

	void showError(Throwable t);

	/**
	 * The code is a boxed Integer, so this method can be called with null where no numeric code
	 * exists.
	 */
	void showErrorCode(Integer errorCode, String errorName);

	void showWarnings(List<String> warnings, boolean receiveEmptyTurnOn);

	void showMessage(String message, boolean guided);

	/**
	 * BigDecimal carries the total at an exact decimal scale; converting it to double for display
	 * can lose precision.
	 */
	void showTotal(BigDecimal total);

	void showStoreChoice(StoreChoiceType storeChoiceType);

	void showNoOrders();

	void showLoginRequired();

	void refreshOrders();

	void showPaymentDetails(String string, PaymentInfo orderPaymentInfo);

	void showOrderDetails(Order createdOrder);

	void showOrderResult(OrderResult orderResult, StoreChoiceInfo storeChoiceInfo);

	void showOrderStatus(OrderInfo orderResponse);

	void showOrderItem(OrderInfo orderResponse);

	void showCount(Integer count);

	void showOrderSummary(Order calculatedOrder);

	void showScheduledTime(String selectedTime, String storeTime, Date date);

	void showNoInternet();

	void showSuccess();

	void showConfirmation(String title, String question, boolean positiveAndNegativeResponses);

	void showToast(String message);

	void showException(Throwable t);

	void showDateSelection(Date currentDate, String storeTime, boolean asapEnable);

	void showStatus(String status);

	void setEnabled(boolean enabled);

	void showEmptyCart();

	void showEmptyState();

	void showProgress();

	void hideProgress();

	void showDialog(String message, String title);

	void hideOrderButton();

	void navigateBack();

	void showOrderCreated(OrderRequest orderRequest, StoreChoiceInfo storeChoiceInfo, Store store);

	void showRetryButton();

	void showAddons(List<Addon> addons);

	void showItems(List<ListItem> addons);

	void showOrderSent();

	void openNotes(String orderId, String itemId);

	/**
	 * The raw List type means the compiler checks no element type here, so implementations must
	 * cast each element themselves.
	 */
	void showReorder(List items, boolean editable);

	/**
	 * This ties the contract to androidx Fragment, so an implementation needs some way to display
	 * a fragment it is handed.
	 */
	void showFragment(Fragment f);

	void hideDialog();

	void showStoreInfo(StoreInfo storeInfo);

	/**
	 * This matches the signature of getString(int) on Android's Context and Fragment, so an
	 * Activity or Fragment implementing this interface satisfies it through the inherited method.
	 */
	String getString(int resId);
}
