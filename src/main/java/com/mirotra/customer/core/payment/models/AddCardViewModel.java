package com.mirotra.customer.core.payment.models;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.mirotra.customer.core.common.network.ApiClient;

import java.io.IOException;

import g0.d3_2;
import g0.i1_2;

/**
 * The add-card screen's state: the store's card page and the address it redirects to when done, and
 * how the flow ended. It is kept in Compose states, so the screen follows it.
 */
public final class AddCardViewModel {
    private final i1_2 paymentUrl = d3_2.g("", null, 2, null);
    private final i1_2 redirectUrl = d3_2.g("", null, 2, null);
    private final i1_2 completed = d3_2.g(false, null, 2, null);
    private final i1_2 error = d3_2.g(false, null, 2, null);
    private final i1_2 networkError = d3_2.g(false, null, 2, null);

    /** Asks the server for the store's card page; without it the flow ends in error, so Retry and Cancel show. */
    public void load(String storeId) {
        completed.setValue(false);
        error.setValue(false);
        networkError.setValue(false);
        ApiClient.getInstance().observe("GET", "/Stores/" + storeId + "/CardPage", null, true, null, JsonObject.class)
                .subscribe(page -> {
                    redirectUrl.setValue(((JsonObject) page).get("redirectUrl").getAsString());
                    paymentUrl.setValue(((JsonObject) page).get("paymentUrl").getAsString());
                }, failure -> {
                    networkError.setValue(failure instanceof IOException);
                    error.setValue(true);
                    completed.setValue(true);
                });
    }

    public void retry(String storeId) {
        load(storeId);
    }

    /** The page has redirected: the server tells whether the card was added; if so, the activity's result is OK. */
    public void handleRedirect(FragmentActivity activity, String storeId) {
        ApiClient.getInstance().observe("GET", "/Stores/" + storeId + "/CardPage/Result", null, true, null, JsonObject.class)
                .subscribe(result -> {
                    boolean added = ((JsonObject) result).get("success").getAsBoolean();
                    if (added)
                        activity.setResult(Activity.RESULT_OK);
                    error.setValue(!added);
                    paymentUrl.setValue("");
                    completed.setValue(true);
                }, this::fail);
    }

    /** The page's certificate is not trusted: the page is dropped and the flow ends in error. */
    public void onSslCancelled() {
        endInError();
    }

    /** A network failure shows the network message; any other ends the flow in error. */
    private void fail(Object failure) {
        if (failure instanceof IOException)
            networkError.setValue(true);
        else
            endInError();
    }

    /** The page is dropped and the error result shows, with Retry and Cancel. */
    private void endInError() {
        paymentUrl.setValue("");
        error.setValue(true);
        completed.setValue(true);
    }

    public String getPaymentUrl() {
        return (String) paymentUrl.getValue();
    }

    public String getRedirectUrl() {
        return (String) redirectUrl.getValue();
    }

    public boolean isCompleted() {
        return (Boolean) completed.getValue();
    }

    public boolean hasError() {
        return (Boolean) error.getValue();
    }

    /** No failure hides the result: each ends in the error result or in the network message. */
    public boolean hasFatalError() {
        return false;
    }

    public boolean isNetworkError() {
        return (Boolean) networkError.getValue();
    }
}
