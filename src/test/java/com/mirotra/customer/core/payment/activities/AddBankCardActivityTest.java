/*
 * Drives the add-card screen, which loads a store's card page in a WebView, through success,
 * refusal, certificate errors and network loss. Views are found by walking the window's whole tree
 * rather than by id, so the helpers match on view type or exact text and see whatever the screen
 * has attached at that moment. submit posts the card form with OkHttp and passes the redirect
 * target to the WebViewClient's onPageStarted, because the web view under Robolectric loads no
 * page itself. Saved cards are read from the first profile in server.seed, which is how the tests
 * see what the server stored.
 */
package com.mirotra.customer.core.payment.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.yumasoft.ypos.bcaholding.customer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.SignedInServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The add-card screen: AddBankCardActivity with WebViewAddCardFragment against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardActivityTest extends SignedInServerTest {

    /** A self-signed certificate that no platform trusts. */
    private static final String SELF_SIGNED = "MIIBbjCCARWgAwIBAgIUIC1IB+fRoQ4NI5pL9KdLDHgnT1kwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBYzAgFw0yNjEyMTcwMDEzMzdaGA8yMTI2MTEyMzAwMTMzN1owDDEKMAgGA1UEAwwBYzBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABK0O9d9mwW3EGB2m+6hO43kH8tquIXaJrhxI5oSKA2eWJiV7oLGUN0hATRGC/QChiCxIgdphIcthW8F4zTlLdiujUzBRMB0GA1UdDgQWBBQSculOPiCHMqOaOn/HsdefdW+W9jAfBgNVHSMEGDAWgBQSculOPiCHMqOaOn/HsdefdW+W9jAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIF2fAe8IwhwnyIgwN7QZ3ng0qi7XP5yREUPM98MAObiJAiB1aJ7DR2FcKcIkpxKGSybM7tWya2zYsAxUrtTYjMgoIA==";

    /**
     * Replaced by each launch and by tests that build the screen themselves; every view helper
     * reads from it.
     */
    private Activity activity;

    @After
    public void resetRx() {
        // Clears the IO scheduler hook the placeholder test installs, so later tests get the
        // normal schedulers.
        RxJavaHooks.reset();
    }

    private void launch() {
        // The screen is opened for the store "harbour" through the extra_store_id extra.
        activity = Robolectric.buildActivity(AddBankCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddBankCardActivity.class).putExtra("extra_store_id", "harbour")).setup().get();
    }

    /** Opens the screen for the store and waits for its card page. */
    private WebView open() throws InterruptedException {
        launch();
        // The page URL arrives asynchronously, and until then no WebView is attached.
        await(() -> webView() != null);
        return webView();
    }

    /**
     * Collects views depth-first, each parent before its children; a view that is not a ViewGroup
     * adds only itself.
     */
    private List<View> views(View view, List<View> found) {
        found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            views(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    private List<View> views() {
        return views(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    private WebView webView() {
        for (View view : views())
            if (view instanceof WebView)
                return (WebView) view;
        return null;
    }

    private View shown(String text) {
        for (View view : views())
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
                return view;
        return null;
    }

    /**
     * Returns the resource id the first ImageView's drawable was created from, or 0 when there is
     * none, for comparison with R.drawable ids.
     */
    private int image() {
        for (View view : views())
            if (view instanceof ImageView)
                return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
        return 0;
    }

    /** Submits the card page as the browser would and hands the redirect to the web view's client. */
    private void submit(WebView web, String number) throws Exception {
        // Redirects are not followed, so the reply is the redirect itself and its Location header
        // holds the URL the page would go to next; the cvc is always "123".
        try (Response page = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder()
                .url(shadowOf(web).getLastLoadedUrl()).post(new FormBody.Builder().add("number", number)
                        .add("cvc", "123").build()).build()).execute()) {
            // The screen learns the outcome only from this page start; the try block closes the
            // response afterwards.
            shadowOf(web).getWebViewClient().onPageStarted(web, page.header("Location"), null);
        }
    }

    private JsonArray savedCards() {
        JsonObject profile = server.seed.getAsJsonArray("profiles").get(0).getAsJsonObject();
        // A profile without "cards" gives an empty array, so size() is 0 rather than failing.
        return profile.has("cards") ? profile.getAsJsonArray("cards") : new JsonArray();
    }

    @Test
    public void showsThePlaceholderThenTheStoresCardPage() throws InterruptedException {
        TestScheduler io = new TestScheduler();
        // A TestScheduler holds IO work until triggerActions, which makes the loading placeholder
        // observable before the page arrives.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        launch();
        assertEquals("Add a bank card", activity.getTitle());
        assertNotNull(shown("Loading the card page…"));
        assertNull(webView());

        io.triggerActions();
        // Even after the IO work runs, the web view appears asynchronously on the main thread.
        await(() -> webView() != null);
        assertNull(shown("Loading the card page…"));
        // The page comes from the local server on any port, under /cards/ with an id of hex digits
        // and dashes.
        assertTrue(shadowOf(webView()).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/cards/[-0-9a-f]+"));
        assertTrue(webView().getSettings().getJavaScriptEnabled());
    }

    @Test
    public void theScreenIsMadeAgainFromItsSavedState() throws InterruptedException {
        ActivityController<AddBankCardActivity> controller = Robolectric.buildActivity(AddBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class).putExtra("extra_store_id", "harbour")).setup();
        // recreate destroys the screen and rebuilds it from its saved state; the test's only check
        // is that the rebuilt screen reaches its card page.
        controller.recreate();
        activity = controller.get();
        await(() -> webView() != null);
    }

    /** The payment-method choice of the order editing screen at the store, with its entries. */
    private AlertDialog paymentChoice(OrderActivity order, int size) throws InterruptedException {
        order.findViewById(R.string.screen_payment_method).performClick();
        // Waits for the list size as well as the dialog, because the entries are filled in after
        // the dialog appears.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == size);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aCardAddedFromThePaymentChoiceCompletesTheScreenAndIsOffered() throws Exception {
        // Committing "market" as the selected store before the order screen starts makes that
        // store's id travel into the add-card intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("selected_store_id", "market").commit();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        await(() -> !order.findViewById(R.id.order_progress).isShown());
        // The fourth of the four entries starts the add-card screen.
        shadowOf(paymentChoice(order, 4)).clickOnItem(3);
        Intent addCard = shadowOf(order).getNextStartedActivity();
        assertEquals("market", addCard.getStringExtra("extra_store_id"));
        // The add-card screen is built from the exact intent the order screen started.
        activity = Robolectric.buildActivity(AddBankCardActivity.class, addCard).setup().get();
        await(() -> webView() != null);

        submit(webView(), "4111 1111 1111 1111");
        await(() -> shown("The card is added") != null);
        // A saved card shows the check mark, removes the web view, offers no retry and sets
        // RESULT_OK.
        assertEquals(R.drawable.check_mark, image());
        assertNull(webView());
        assertNull(shown("Retry"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The choice now has five entries, with the new card at index 2 labelled "MOBILE " plus
        // its cardId, and the server stored only the masked PAN.
        ListAdapter methods = paymentChoice(order, 5).getListView().getAdapter();
        assertEquals("MOBILE " + savedCards().get(1).getAsJsonObject().get("cardId").getAsString(), methods.getItem(2));
        assertEquals("**** **** **** 1111", savedCards().get(1).getAsJsonObject().get("pan").getAsString());
    }

    @Test
    public void aRefusedCardOffersRetryAndCancel() throws Exception {
        // A number ending 1112 is refused: the void icon is shown, the profile keeps its single
        // card and the result is RESULT_CANCELED.
        submit(open(), "4111 1111 1111 1112");
        await(() -> shown("The card could not be added") != null);
        assertEquals(R.drawable.ic_order_status_void_colored, image());
        assertEquals(1, savedCards().size());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        shown("Retry").performClick();
        // Idling the main looper lets the retry take effect, clearing the failure text before the
        // page loads again.
        ShadowLooper.idleMainLooper();
        assertNull(shown("The card could not be added"));
        await(() -> webView() != null);

        // A 13-digit number ends in a failure that offers Cancel as a Button, and clicking it
        // finishes the screen.
        submit(webView(), "4111111111111");
        await(() -> shown("Cancel") instanceof Button);
        shown("Cancel").performClick();
        assertTrue(activity.isFinishing());
    }

    /** Hands the page's certificate error to the web view's client; whether the load went on (else it was cancelled). */
    private static boolean proceeds(WebView web, X509Certificate certificate) {
        // The array lets the anonymous handler record its answer. The return unboxes it, so a
        // client that calls neither proceed nor cancel makes this throw NullPointerException.
        Boolean[] proceeded = {null};
        // The error is always SSL_UNTRUSTED whatever the certificate, so only the certificate
        // itself can make the screen decide differently.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                proceeded[0] = false;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate(certificate), shadowOf(web).getLastLoadedUrl()));
        return proceeded[0];
    }

    @Test
    public void onlyATrustedCertificateLetsThePageLoadOtherFailuresOfferRetryAndNetworkErrorsShow() throws Exception {
        WebView web = open();
        TrustManagerFactory trusted = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trusted.init((KeyStore) null);
        // The first accepted issuer from the JVM's default trust store serves as a trusted
        // certificate; the load goes on and the same web view stays.
        assertTrue(proceeds(web, ((X509TrustManager) trusted.getTrustManagers()[0]).getAcceptedIssuers()[0]));
        assertSame(web, webView());
        // The self-signed certificate is cancelled, which removes the web view and shows the
        // failure with a Cancel button.
        assertFalse(proceeds(web, (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)))));
        await(() -> shown("The card could not be added") != null && shown("Cancel") instanceof Button);
        assertNull(webView());
        shown("Retry").performClick();
        await(() -> webView() != null);
        // Reaching the page URL with "/done" appended, without submitting a card, ends in a
        // failure that offers Retry.
        shadowOf(webView()).getWebViewClient().onPageStarted(webView(), shadowOf(webView()).getLastLoadedUrl() + "/done", null);
        await(() -> shown("The card could not be added") != null && shown("Retry") instanceof Button);
        assertNull(webView());

        web = open();
        // With the server stopped, the same navigation shows the network message and keeps the web
        // view in place.
        server.stop();
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl() + "/done", null);
        await(() -> shown("Please check the network connection") != null);
        assertSame(web, webView());

        // The server is still stopped, so a fresh screen for the store comes up directly in the
        // failure state with Retry.
        activity.finish();
        launch();
        await(() -> shown("Retry") instanceof Button);
        assertNotNull(shown("The card could not be added"));
    }
}
