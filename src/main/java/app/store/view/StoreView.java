/*
 * Declares what a store screen must show as the user moves through steps, browses stores and menu
 * items, and edits a cart. Unlike OrderView, it extends only BaseView.
 */
package app.store.view;

import com.mirotra.customer.core.common.helpers.BaseView;
import com.mirotra.customer.core.common.models.ItemOptions;
import com.mirotra.customer.core.store.misc.StoreCart;
import com.mirotra.customer.core.store.network.dtos.Store;
import com.mirotra.customer.core.store.network.dtos.StoreChoiceInfo;
import com.mirotra.customer.core.store.network.dtos.StoreList;

import java.math.BigDecimal;

import lg.m_2;

import ri.c_2;

import rx.functions.Action0;

public interface StoreView extends BaseView {
	void showStep(int step);

	void showStoreList(StoreList storeList);

	void showStoreDetails(Store store, StoreChoiceInfo storeChoiceInfo);

	void showCartItems(StoreCart storeCart, c_2 cartCalculation, StoreChoiceInfo storeChoiceInfo, boolean loyaltyAvailable);

	void showMenuItem(m_2 item);

	void addToCart(Store store, BigDecimal quantity, ItemOptions options);

	void hideCart();

	void showQuantity(Integer count);

	void showAlert(String title, String content);

	void showCoupon(String couponCode);

	void showMessage(String message);

	void showStoreClosed();

    /**
     * The cart item type is fully qualified because the simple name c_2 already refers to the type
     * imported from package ri.
     */
    void updateCartItem(lg.c_2 cartItem, BigDecimal quantity, ItemOptions options);
    void removeCartItem(lg.c_2 cartItem, ItemOptions options);
    void clearCart();
	/**
	 * The Action0 is a no-argument callback that the implementation can run later.
	 */
	void showOptions(String itemId, Action0 cartItemExtraOptions);
    void showPromo(String title);
}
