package views;

import com.mirotra.customer.core.common.helpers.BaseView;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.PaymentOption;

/** The payment screen, as MobilePaymentPresenter drives it. */
public interface PaymentView extends BaseView {
    PaymentViewModel getViewModel();

    /** Fetches the order again and shows the balance: the total and, with a payment method, confirm. */
    void refreshOrder();

    void hideLoading();

    void onViewStarted();

    void onViewResumed();

    void onCancel();

    void onPaymentSelected(PaymentOption option);

    /** Hands the payment to the payment processor. */
    void startPayment(SelectedPaymentMethod selectedMethod, PaymentOption option);

    void onPaymentDone();

    /** Shows the outcome's text; a tap closes the screen. */
    void showSuccess(String bonusInfo);

    void showLoadError(Throwable error);

    void showError(Throwable error);

    void onError(Throwable error);

    /** Opens the order's status screen in place of this one. */
    void navigateToOrder(SelectedPaymentMethod selectedMethod);
}
