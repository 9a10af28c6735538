/*
 * Runs the payment of an order on the phone. onCreate builds the view model and the Dagger
 * component, keeps the screen on above the lock screen, and binds views to the view model's
 * LiveData. It then either shows a PIN pad or starts the presenter at once. The activity acts as
 * the PaymentView and forwards user actions (confirm, tip choice, payment result) to the injected
 * presenter. startPayment fetches the order, turns it into an intent that carries a pending result
 * for RequestCodes.PAYMENT_REQUEST, and starts it as a service; the outcome returns through
 * onActivityResult. Every order fetch is held in one CompositeSubscription, which is cleared in
 * onDestroy.
 */
package com.mirotra.customer.core.payment.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import events.PaymentEvents;

import com.mirotra.customer.core.base.activities.BasePinActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppDependencies;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.FormatUtils;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ThemeColorResolver;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.PinHelper;
import com.mirotra.customer.core.common.helpers.PaymentNavigator;
import com.mirotra.customer.core.common.network.ErrorMessageMapper;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.order.network.dtos.TipDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.injection.component.DaggerPaymentComponent;
import com.mirotra.customer.core.payment.injection.component.PaymentComponent;
import com.mirotra.customer.core.payment.injection.presenter.MobilePaymentPresenter;
import com.mirotra.customer.core.store.network.dtos.PaymentOption;
import com.mirotra.customer.core.payment.models.PaymentViewModel;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.payment.models.TipItem;
import com.mirotra.customer.core.pin.ui.PinView;
import com.mirotra.customer.core.profile.fragments.ProfileFragment;
import com.mirotra.customer.core.store.network.dtos.TipsDto;
import com.yumasoft.ypos.bcaholding.customer.R;
import modules.PaymentModule;
import views.PaymentView;
import tips.TipsData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class MobilePaymentActivity extends BasePinActivity implements PaymentView, ProfileFragment.SettingsListener {
    private static final String TAG = "MobilePaymentActivity";

    /**
     * Built and used in initComponents to inject this activity; it is package-private and is not
     * read again in this class.
     */
    PaymentComponent paymentComponent;

    /**
     * Stays null until paymentComponent.inject(this) runs in initComponents, so nothing may call
     * presenter before that.
     */
    @Inject
    MobilePaymentPresenter presenter;
    private PaymentViewModel viewModel;

    private StateViewController stateController;
    private TextView successText;
    private View contentView;
    private Button confirmButton;
    private ViewGroup tipsChooseLayout;
    private ViewGroup pinContainer;
    private TextView errorLabel;
    private TextView tipsDetails;
    /**
     * Holds the fetchOrder subscriptions from refreshOrder, startPayment and loadOrder.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before bindViews and resetToStart, which observe viewModel and call presenter.
        initComponents(Application.getDependencies());

        setContentView(R.layout.mobile_payment_a);
        // These flags wake the screen, show this activity over the keyguard and keep the display
        // on while the payment runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        //lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        // Switches between the loading, content and error layouts with fade animations; bindViews
        // also keeps content_ui as contentView to hide it directly.
        stateController = new StateViewController.Builder()
                        .loadingView(findViewById(R.id.loading_ui))
                        .contentView(findViewById(R.id.content_ui))
                        .errorView(findViewById(R.id.error_ui))
                        .inAnimation(R.anim.new_fade_in)
                        .outAnimation(R.anim.new_fade_out)
                        .setAnimate(true)
                        .build();

        // Must follow setContentView and come before showPinScreen or resetToStart, which use
        // pinContainer, contentView and confirmButton.
        bindViews();

        // With a PIN set, presenter.start() is deferred: a valid code goes onPinEntered, then
        // onPinComplete, then hidePinAndRetry, then resetToStart. The two PinHelper static flags
        // are raised here and cleared in onPinComplete.
        if (Application.isPinEnabled()) {
            PinHelper.pinEnabled = true;
            PinHelper.pinActive = true;
            showPinScreen();
        } else {
            resetToStart();
        }
    }

    /** Order fetches still running end with the screen, so none starts a payment or fills views after it. */
    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected Fragment createFragment() {
        // Hosts no fragment; the screen comes from mobile_payment_a set in onCreate.
        return null;
    }

    @Override
    public void refreshOrder() {
        // Fetches the order again; on success showBalance redraws the confirm button and the
        // total, and on failure onError switches to the error layout.
        subscriptions.add(viewModel.fetchOrder(true, false)
                .subscribe(
                        order -> showBalance(order),
                        error -> onError(error)
                ));
    }

    @Override
    public void onCancel() {
        //not used
    }

    protected void initComponents(AppDependencies dependencies) {
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes such as rotation.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        paymentComponent = DaggerPaymentComponent.builder()
                .appDependencies(dependencies)
                .paymentModule(new PaymentModule(this, true))
                .build();

        paymentComponent.inject(this);
    }

    public void finishWithReceipt() {
        // Order id, currency and tenant id all come from the view model. finish() then removes
        // this screen, so Back from the receipt does not return here.
        PaymentNavigator.openReceipt(this, viewModel.getOrderId(), viewModel.currency.getValue(), viewModel.tenantId.getValue());
        finish(); //close mobile payment
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public void showSuccess(String bonusInfo) {
        Logger.info(TAG, bonusInfo);
        // Unlike onPaymentDone, this passes false with the bonus text and fires no payment event.
        // Both methods replace the confirm listener, so after success the button closes the screen
        // instead of calling presenter.confirm().
        successText.setVisibility(View.VISIBLE);
        successText.setText(FormatUtils.getSuccessText(false, bonusInfo, this));
        confirmButton.setText(R.string.ok_button_text);
        confirmButton.setOnClickListener(v -> onDoneClick(v));
        stateController.showReady();
    }

    @Override
    protected void onPinComplete(PinView pinView, int lockedOrientation) {
        // lockedOrientation is the orientation captured in showPinScreen before it forced sensor
        // portrait.
        setRequestedOrientation(lockedOrientation); //restore previous orientation
        PinHelper.pinActive = false;
        PinHelper.pinEnabled = false;
        hidePinAndRetry();
    }

    @Override
    public void onPaymentSelected(PaymentOption option) {
        //not used
    }

    @Override
    public void startPayment(SelectedPaymentMethod selectedMethod, PaymentOption option) {
        // The payment intent is built only once a fresh order is fetched. The service's reply
        // comes back through the pending result made in createPaymentIntent, and a fetch failure
        // shows the error layout.
        subscriptions.add(viewModel.fetchOrder(true, false)
                .map(order -> createPaymentIntent(selectedMethod, option, order))
                .subscribe(
                        intent -> startService(intent),
                        error -> showLoadError(error)
                ));
    }

    @Override
    public void onPaymentDone() {
        // The completion event fires before the screen changes, whether or not the user then
        // presses OK.
        PaymentEvents.onPaymentCompleted();

        successText.setVisibility(View.VISIBLE);
        successText.setText(FormatUtils.getSuccessText(true, null, this));
        confirmButton.setText(R.string.ok_button_text);
        confirmButton.setOnClickListener(v -> onFinishClick(v));
        stateController.showReady();
    }

    @Override
    public void onViewStarted() {
        //not used
    }

    @Override
    public void hideLoading() {
        stateController.showContent();
    }

    @Override
    public void onError(Throwable error) {
        // onError, showError and showLoadError all end the same way: they log the error, switch to
        // the error layout and show the message that ErrorMessageMapper derives for it.
        showError(error);
    }

    @Override
    public void showError(Throwable error) {
        Logger.error(error);
        stateController.showError();

        errorLabel.setText(ErrorMessageMapper.map(error, this).getMessage());
    }

    @Override
    public void showLoadError(Throwable error) {
        Logger.error(error);
        stateController.showError();
        errorLabel.setText(ErrorMessageMapper.map(error, this).getMessage());
    }

    @Override
    public void onViewResumed() {
        //not used
    }

    @Override
    public void navigateToOrder(SelectedPaymentMethod selectedMethod) {
        String orderId = viewModel.getOrderId();
        // With no known order id, nothing happens and the screen stays as it is.
        if (orderId == null) {
            return;
        }

        hideLoading();

        Intent intent = PaymentNavigator.buildOrderIntent(this, orderId, null);
        // The order screen is started in a new task, and this activity finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }

    @Override
    public PaymentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only payment results are handled here. A missing "payment_success" extra counts as
        // failure, and "error_text" may then be null.
        if (requestCode == RequestCodes.PAYMENT_REQUEST) {
            boolean isPaid = data.getBooleanExtra("payment_success", false);
            String errorText = data.getStringExtra("error_text");

            if (isPaid) {
                presenter.onPaymentSuccess();
            } else {
                presenter.onPaymentError(errorText);
            }
        }
    }

    @Override
    public void onSettingsChanged(boolean statusNotificationsChanged, boolean hasMarketingChanged, boolean showExpiredBonusesChanged, boolean isPushNotificationChanged, boolean marketingDeclaredChanged, boolean noticeOfChangeWasShowedChanged) {
        //not used
    }

    private void showTips(OrderDto order) {
        // Only a store whose toTipsData() returns data gets a tip list; otherwise the method
        // returns and the screen is left untouched.
        TipsDto orderTipsDto = order.store;
        TipsData tipsData = orderTipsDto != null ? orderTipsDto.toTipsData() : null;
        if (tipsData == null) {
            return;
        }

        contentView.setVisibility(View.INVISIBLE);
        // Old rows are removed first, so repeated calls (each tap on the tips row) do not stack
        // duplicates.
        tipsChooseLayout.removeAllViews();
        List<TipItem> tipItems = new ArrayList<>();

        for (TipDto tip : tipsData.tips) {
            tipItems.add(new TipItem(tip));
        }

        for (TipItem tipItem : tipItems) {
            View tipsView = getLayoutInflater().inflate(R.layout.payment_li_tips, tipsChooseLayout, false);
            tipsView.setOnClickListener(v -> onTipSelected(tipItem, v));
            TextView tipsPercentText = tipsView.findViewById(R.id.payment_tipsPercentValue);
            TextView tipAmountText = tipsView.findViewById(R.id.payment_tipsAmount);
            ImageView selector = tipsView.findViewById(R.id.payment_tipsSelector);

            tipsPercentText.setText(FormatUtils.formatPercent(tipItem.percent));
            // Each row's amount is FormatUtils.calculateTip on the order subtotal and that row's
            // percent, formatted with the store's tips settings.
            tipAmountText.setText(FormatUtils.formatAmount(FormatUtils.calculateTip(order.subtotal, tipItem.percent), orderTipsDto));

            // The selected tip gets the theme accent background and the checked icon; every other
            // row has both cleared.
            if (tipItem.selected) {
                int accentColor = ThemeColorResolver.resolve(this, com.yalantis.ucrop.R.attr.colorAccent);
                selector.setBackgroundColor(accentColor);
                selector.setImageResource(R.drawable.ic_checkmark);
            } else {
                selector.setBackground(null);
                selector.setImageResource(R.drawable.ic_checkmark_disabled);
            }
            tipsChooseLayout.addView(tipsView);
        }

        tipsChooseLayout.setVisibility(View.VISIBLE);
    }

    private void onTipSelected(TipItem tipItem, View v) {
        // After the presenter records the choice, the list is hidden and the content layout is
        // shown again.
        presenter.selectTip(tipItem);
        tipsChooseLayout.setVisibility(View.INVISIBLE);
        stateController.showContent();
    }

    private Intent createPaymentIntent(SelectedPaymentMethod selectedMethod, PaymentOption option, OrderDto order) {
        // The total comes from the view model, not from the fetched order.
        BigDecimal total = viewModel.getTotal().getValue();
        // The empty Intent and flags 0 form the pending result that brings the service's outcome
        // to onActivityResult with PAYMENT_REQUEST.
        PendingIntent pendingIntent = createPendingResult(RequestCodes.PAYMENT_REQUEST, new Intent(), 0);

        return PaymentNavigator.buildPaymentIntent(this, order.id, order.getStoreId(), total, pendingIntent, selectedMethod, option);
    }

    private void showPinScreen() {
        PinView pinView = new PinView(this, true);
        // Any earlier PIN view is removed, so the container holds exactly one.
        pinContainer.removeAllViews();
        pinContainer.addView(pinView);

        // Saves the orientation in effect before the forced portrait (NOSENSOR when coming from
        // onCreate) so onPinComplete can restore it.
        final int lockedOrientation = MobilePaymentActivity.this.getRequestedOrientation();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        pinView.setOnCodeEnteredListener(pinCode -> onPinEntered(pinView, lockedOrientation, pinCode));

        contentView.setVisibility(View.INVISIBLE);
        pinContainer.setVisibility(View.VISIBLE);
    }

    private Boolean onPinEntered(PinView pinView, int lockedOrientation, CharSequence pinCode) {
        // The listener gets the validity result back; on an invalid code nothing changes and the
        // PIN pad stays up.
        final boolean isPinValid = PinHelper.isValid(pinCode);

        if (isPinValid) {
            MobilePaymentActivity.this.onPinComplete(pinView, lockedOrientation);
        }

        return isPinValid;
    }

    private void resetToStart() {
        // Called from onCreate when there is no PIN, and again after a valid PIN through
        // hidePinAndRetry.
        stateController.showContent();
        presenter.start();
    }

    private void loadOrder() {
        // Reached only by tapping the tips row (through onRetryClick); it refetches the order to
        // build the tip list.
        subscriptions.add(viewModel.fetchOrder(true, false)
                .subscribe(
                        order -> showTips(order),
                        error -> onError(error)
                ));
    }

    private void bindViews() {
        contentView = findViewById(R.id.content_ui);
        successText = findViewById(R.id.mobilePayment_success);
        View orderLayout = findViewById(R.id.mobilePayment_orderLayout);
        TextView orderNumber = findViewById(R.id.mobilePayment_orderNumber);
        ImageView tenantLogo = findViewById(R.id.mobilePayment_tenantLogo);
        View cardLayout = findViewById(R.id.mobilePayment_cardLayout);
        TextView pan = findViewById(R.id.mobilePayment_cardPan);
        TextView amountText = findViewById(R.id.mobilePayment_amount);
        View tipsLayout = findViewById(R.id.mobilePayment_tipsLayout);
        tipsDetails = findViewById(R.id.mobilePayment_tipsDetails);
        confirmButton = findViewById(R.id.mobilePayment_confirm);
        tipsChooseLayout = findViewById(R.id.mobilePayment_tipsChooseLayout);
        pinContainer = findViewById(R.id.pin_container);
        errorLabel = findViewById(R.id.error_label);

        // The order row opens the receipt, while confirm goes to the presenter until showSuccess
        // or onPaymentDone replaces its listener.
        orderLayout.setOnClickListener(this::onOrderClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // The observers follow this activity's lifecycle. An empty or null card PAN or order
        // number hides the whole row, a null amount hides the amount text, and a null logo clears
        // the image.
        viewModel.cardPan.observe(this, cardPan -> {
            bindTextVisibility(cardLayout, pan, cardPan);
        });
        viewModel.orderNumber.observe(this, number -> {
            bindTextVisibility(orderLayout, orderNumber, number);
        });
        viewModel.amount.observe(this, amount -> {
            bindNullableText(amountText, amount);
        });
        viewModel.tenantLogo.observe(this, logo -> {
            loadImage(tenantLogo, logo);
        });
        // Null tips data hides the tips row and removes its click listener.
        viewModel.tips.observe(this, tipsData -> {
            bindTipsClick(tipsLayout, tipsData);
        });
    }

    private void hidePinAndRetry() {
        pinContainer.setVisibility(View.GONE);
        stateController.showContent();
        resetToStart();
    }

    private void onOrderClick(View v) {
        finishWithReceipt();
    }

    private void onConfirmClick(View v) {
        presenter.confirm();
    }

    private static void bindTextVisibility(View layout, TextView textView, String textValue) {
        // TextUtils.isEmpty is true for both null and "", so either hides the row.
        layout.setVisibility(TextUtils.isEmpty(textValue) ? View.GONE : View.VISIBLE);
        textView.setText(textValue);
    }

    private static void bindNullableText(TextView textView, String textValue) {
        textView.setVisibility(TextUtils.isEmpty(textValue) ? View.GONE : View.VISIBLE);
        textView.setText(textValue);
    }

    private static void loadImage(ImageView imageView, String urlValue) {
        if (urlValue != null) {
            // The logo loads at size 44, and a transparent colour is shown both while loading and
            // on error.
            ImageLoader.load(urlValue, 44, true)
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    private void onRetryClick(View v) {
        loadOrder();
    }

    private void bindTipsClick(View tipsLayout, TipsData tipsData) {
        if (tipsData == null) {
            tipsLayout.setVisibility(View.GONE);
            tipsLayout.setOnClickListener(null);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
            tipsLayout.setOnClickListener(v -> onRetryClick(v));
        }
    }

    private void onDoneClick(View v) {
        finish(); //close mobile payment
    }

    private void showBalance(OrderDto order) {
        SelectedPaymentMethod selectedPaymentMethod = viewModel.getSelectedMethod().getValue();

        // The confirm button shows only while the view model has a selected payment method.
        if (selectedPaymentMethod != null) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        TipsDto tipsDto = order.store;
        BigDecimal total = viewModel.getTotal().getValue();
        // tipsDetails shows the view model's total, formatted with the store's tips settings from
        // the fresh order.
        this.tipsDetails.setText(FormatUtils.formatAmount(total, tipsDto));
        stateController.showReady();
    }

    private void onFinishClick(View v) {
        // Used as the confirm handler after onPaymentDone, while onDoneClick serves after
        // showSuccess; both only close the screen.
        finish(); //close mobile payment
    }
}
