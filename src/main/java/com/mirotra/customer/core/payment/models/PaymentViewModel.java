package com.mirotra.customer.core.payment.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.TipDto;

import java.math.BigDecimal;

import rx.Observable;
import tips.TipsData;

/** The payment screen's state, for the order whose id the screen's intent carries (EXTRA_ORDER_ID). */
public class PaymentViewModel extends ViewModel {
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    public final MutableLiveData<String> orderNumber = new MutableLiveData<>();
    public final MutableLiveData<String> cardPan = new MutableLiveData<>();
    public final MutableLiveData<String> amount = new MutableLiveData<>();
    public final MutableLiveData<String> tenantLogo = new MutableLiveData<>();
    public final MutableLiveData<String> currency = new MutableLiveData<>();
    public final MutableLiveData<String> tenantId = new MutableLiveData<>();
    public final MutableLiveData<TipsData> tips = new MutableLiveData<>();
    private final MutableLiveData<BigDecimal> total = new MutableLiveData<>();
    private final MutableLiveData<SelectedPaymentMethod> selectedMethod = new MutableLiveData<>();
    private final String orderId;
    private OrderDto order;
    /** The chosen tip's percent; the store's tips mark it on every fetch. */
    public BigDecimal tipPercent;

    public PaymentViewModel(SavedStateHandle state) {
        orderId = state.get(EXTRA_ORDER_ID);
    }

    /**
     * The order with its payment data: from the server when refresh (or none is kept), else the kept
     * one; keep makes this answer the kept one. Answers on the main thread.
     */
    public Observable<OrderDto> fetchOrder(boolean refresh, boolean keep) {
        if (!refresh && order != null) {
            return Observable.just(order);
        }
        return ApiClient.background(() -> ApiClient.getInstance().call("GET", "/Payments/" + orderId, null, true, orderId, OrderDto.class))
                .map(answer -> {
                    OrderDto fetched = (OrderDto) answer;
                    if (fetched.store != null && fetched.store.tips != null) {
                        for (TipDto tip : fetched.store.tips) {
                            tip.selected = tipPercent != null && tipPercent.compareTo(tip.percent) == 0;
                        }
                    }
                    if (keep) {
                        order = fetched;
                    }
                    return fetched;
                });
    }

    public String getOrderId() {
        return orderId;
    }

    public MutableLiveData<BigDecimal> getTotal() {
        return total;
    }

    public MutableLiveData<SelectedPaymentMethod> getSelectedMethod() {
        return selectedMethod;
    }
}
