package com.mirotra.customer.core.payment.injection.presenter;

import com.mirotra.customer.core.common.helpers.FormatUtils;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.payment.models.TipItem;
import com.mirotra.customer.core.store.network.dtos.PaymentOption;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

import views.PaymentView;

/** Drives the payment screen: the order's payment data, the tip, confirm and the processor's answer. */
public class MobilePaymentPresenter {
    private final PaymentView view;
    private final boolean tipsEnabled;
    private final ApiClient apiClient;

    @Inject
    public MobilePaymentPresenter(PaymentView view, @Named("tipsEnabled") boolean tipsEnabled, ApiClient apiClient) {
        this.view = view;
        this.tipsEnabled = tipsEnabled;
        this.apiClient = apiClient;
    }

    /** Fills the view model from the order and shows it; a paid order opens its status screen instead. */
    public void start() {
        PaymentViewModel model = view.getViewModel();
        model.fetchOrder(true, true).subscribe(order -> {
            if (order.paid) {
                view.navigateToOrder(order.paymentMethod);
                return;
            }
            model.orderNumber.setValue(order.number);
            model.cardPan.setValue(order.cardPan);
            model.amount.setValue(FormatUtils.formatAmount(order.amount, order.store));
            model.tenantLogo.setValue(order.tenantLogo);
            model.currency.setValue(order.store.currency);
            model.tenantId.setValue(order.tenantId);
            model.getTotal().setValue(order.amount);
            model.getSelectedMethod().setValue(order.paymentMethod);
            model.tips.setValue(tipsEnabled ? order.store.toTipsData() : null);
            view.hideLoading();
            view.refreshOrder();
        }, view::showError);
    }

    /** The tip's percent of the subtotal is added to the amount due; later fetches mark it chosen. */
    public void selectTip(TipItem tip) {
        PaymentViewModel model = view.getViewModel();
        model.fetchOrder(false, false).subscribe(order -> {
            model.tipPercent = tip.percent;
            model.getTotal().setValue(order.amount.add(FormatUtils.calculateTip(order.subtotal, tip.percent)));
            view.refreshOrder();
        }, view::showError);
    }

    /** Pays with the selected method through the store's option for its channel. */
    public void confirm() {
        PaymentViewModel model = view.getViewModel();
        model.fetchOrder(false, false).subscribe(order -> {
            SelectedPaymentMethod method = model.getSelectedMethod().getValue();
            PaymentOption chosen = null;
            for (PaymentOption option : order.store.paymentOptions) {
                if (option.channel == method.channel) {
                    chosen = option;
                }
            }
            view.startPayment(method, chosen);
        }, view::showError);
    }

    /** The processor approved: the server records the payment of the total, then done shows. */
    public void onPaymentSuccess() {
        String orderId = view.getViewModel().getOrderId();
        Object body = Collections.singletonMap("total", view.getViewModel().getTotal().getValue());
        ApiClient.background(() -> apiClient.call("POST", "/Payments/" + orderId, body, true, orderId, String.class))
                .subscribe(answer -> view.onPaymentDone(), view::showLoadError);
    }

    /** The processor declined: its text shows as the outcome. */
    public void onPaymentError(String errorText) {
        view.showSuccess(errorText);
    }
}
