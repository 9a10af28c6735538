/*
 * Runs a card-adding flow for one store in a WebView inside a ComposeView. onCreateView reads the
 * store id from the fragment arguments and calls WebViewContent, which gets an AddCardViewModel,
 * renders OpenWebView and hands LoadAction to j0_2.d so that viewModel.load(storeId) runs.
 * OpenWebView picks its sections from the view model's payment URL, completion flag and error
 * flags, and creates the isLoading and progress holders that the WebView callbacks write.
 * WebViewFactory builds the WebView. AddCardWebViewClient calls handleRedirect when a page under
 * the redirect URL starts and settles certificate errors through CertificateUtils. The completion
 * screen builds its cancel and retry buttons with ButtonForAction.
 */
package com.mirotra.customer.core.payment.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.j4_2;
import androidx.compose.ui.platform.y0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c0.b1_2;
import c0.j_2;
import c0.o1_2;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.ErrorMessageView;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.CertificateUtils;
import com.mirotra.customer.core.payment.models.AddCardViewModel;
import com.yumasoft.ypos.bcaholding.customer.R;

import g0.c2_2;
import g0.d3_2;
import g0.e_2;
import g0.f1_2;
import g0.i1_2;
import g0.j0_2;
import g0.m2_2;
import g0.o2_2;
import g0.s3_2;
import g0.t1_2;

import g2.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import l1.y_2;

import o0.c_2;

import q1.b_2;

import rx.functions.Action0;

import s0.g_2;

import w.e0_2;
import w.f0_2;
import w.g0_2;
import w.x_2;

/**
 * Fragment whose whole UI is one ComposeView. It needs ARG_STORE_ID in its arguments, which the
 * one-argument constructor and newInstance both set. The composable methods are instance methods
 * because they read strings and the host activity through the fragment.
 */
public final class WebViewAddCardFragment extends BaseFragment {

    public static final int NO_FLAGS = 0;
    public static final Companion Companion = new Companion(null);
    /**
     * Key of the store id in the arguments Bundle; getStoreId reads the same key, so the two must
     * change together.
     */
    private static final String ARG_STORE_ID = "store_id";
    /**
     * Returned by getFragmentTag, and used as the tag of every log line in AddCardWebViewClient
     * through getLogTag.
     */
    private final String logTag = "AddCardFragment";

    /** The system makes the fragment again with this after the process was ended; the store id is in the arguments. */
    public WebViewAddCardFragment() {
    }

    /**
     * Keeps storeId in a fresh arguments Bundle rather than in a field, so the value is still
     * there when the system rebuilds the fragment through the no-argument constructor. A null
     * storeId is stored as given, and onCreateView then renders nothing.
     */
    public WebViewAddCardFragment(String storeId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_STORE_ID, storeId);
        setArguments(arguments);
    }

    /**
     * Static accessor that lets AddCardWebViewClient, which holds only a fragment reference, reach
     * the private log tag.
     */
    public static final String getLogTag(WebViewAddCardFragment fragment) {
        return fragment.logTag;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, as happens
     * if the no-argument constructor is used without setArguments. A Bundle that lacks the key
     * gives null.
     */
    public static final String getStoreId(WebViewAddCardFragment fragment) {
        return fragment.requireArguments().getString(ARG_STORE_ID);
    }

    /**
     * Gives the same result as Companion.create: a new fragment that carries storeId in its
     * arguments.
     */
    public static final Fragment newInstance(String storeId) {
        return Companion.create(storeId);
    }

    @Override
    protected String getFragmentTag() {
        return this.logTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // setupScreen runs before any view exists. requireContext, called next, throws if the
        // fragment is not attached.
        setupScreen();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        composeView.setViewCompositionStrategy(j4_2.c_2.b);

        // Root content lambda. When the flags masked with 0xb equal 2 and s() returns true, it
        // only calls y(). Otherwise it reads the store id on each run and passes WebViewContent
        // the host activity (which getActivity can give as null) and the flag value 8.
        final class ScreenContent extends Lambda implements Function2 {
            public final void renderContent(g0.k_2 composer, int changedFlags) {
                if ((changedFlags & 0xb) == 2 && composer.s()) {
                    composer.y();
                } else {
                    if (g0.n_2.G()) {
                        // S(...) and R() are called only while G() returns true, and each S here
                        // is matched by the R at the end of the same branch.
                        g0.n_2.S(
                                920510783,
                                changedFlags,
                                -1,
                                "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.onCreateView.<anonymous>.<anonymous> (WebViewAddCardFragment.kt:71)"
                        );
                    }

                    // A missing store id renders nothing, so no view model is made and no load
                    // starts.
                    String storeId = WebViewAddCardFragment.getStoreId(WebViewAddCardFragment.this);
                    if (storeId != null) {
                        WebViewAddCardFragment fragment = WebViewAddCardFragment.this;
                        fragment.WebViewContent(fragment.getActivity(), storeId, composer, 8);
                    }

                    if (g0.n_2.G()) {
                        g0.n_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((g0.k_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            ScreenContent() {
                super(2);
            }
        }
        composeView.setContent(c_2.c(920510783, true, new ScreenContent()));

        return composeView;
    }

    /**
     * Holder for the static factory; create uses the one-argument constructor, so the store id
     * ends up in the arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public final Fragment create(String storeId) {
            return new WebViewAddCardFragment(storeId);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Renders OpenWebView as the content lambda of b1_2.b, then builds and passes on LoadAction.
     * activity may be null. storeId must not be, or checkNotNullParameter throws before anything
     * is built.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    public final void WebViewContent(final FragmentActivity activity, final String storeId, g0.k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");

        g0.k_2 restartComposer = composer.p(-1230169867);
        if (g0.n_2.G()) {
            g0.n_2.S(-1230169867, changed, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.WebViewContent (WebViewAddCardFragment.kt:90)");
        }

        // The view model is remembered, so a recomposition keeps the screen's state.
        restartComposer.e(-492369756);
        Object viewModelSlot = restartComposer.g();
        if (viewModelSlot == g0.k_2.a.a()) {
            viewModelSlot = new AddCardViewModel();
            restartComposer.G(viewModelSlot);
        }
        restartComposer.N();
        final AddCardViewModel viewModel = (AddCardViewModel) viewModelSlot;

        final class ScaffoldContent extends Lambda implements Function3 {
            /**
             * Forwards the activity, viewModel and storeId that WebViewContent captured to
             * OpenWebView, unless the flags masked with 0x51 equal 16 and s() is true.
             */
            public final void renderWebViewContent(x_2 it, g0.k_2 contentComposer, int changedFlags) {
                Intrinsics.checkNotNullParameter(it, "it");

                if ((changedFlags & 0x51) == 16 && contentComposer.s()) {
                    contentComposer.y();
                } else {
                    if (g0.n_2.G()) {
                        g0.n_2.S(-753525709, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.WebViewContent.<anonymous> (WebViewAddCardFragment.kt:93)");
                    }

                    // The flag value comes from the caller's changed. With 8 from ScreenContent, 8
                    // << 3 = 64, and both 64 & 0x380 and 64 & 0x1c00 are 0, so OpenWebView
                    // receives 0 | 8 | 0 = 8.
                    WebViewAddCardFragment.this.OpenWebView(activity, viewModel, storeId, contentComposer, (changed << 3 & 0x380) | 8 | (changed << 3 & 0x1c00));

                    if (g0.n_2.G()) {
                        g0.n_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                renderWebViewContent((x_2) p1, (g0.k_2) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            ScaffoldContent() {
                super(3);
            }
        }
        // The only argument that carries behaviour is the content lambda, ScaffoldContent under
        // key -753525709. The others are nulls, zeros and false.
        b1_2.b(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                c_2.b(restartComposer, -753525709, true, new ScaffoldContent()), restartComposer, 0, 12582912, 131071);

        // Loads the store data once for this view model and store.
        restartComposer.e(511388516);
        // The two Q results are joined with | rather than ||, so Q runs for both viewModel and
        // storeId on every pass. A fresh LoadAction for the current pair is stored when either
        // returns true or when the slot holds the marker from g0.k_2.a.a().
        boolean keysChanged = restartComposer.Q(viewModel) | restartComposer.Q(storeId);
        Object loadAction = restartComposer.g();
        if (keysChanged || loadAction == g0.k_2.a.a()) {
            loadAction = new LoadAction(viewModel, storeId);
            restartComposer.G(loadAction);
        }
        restartComposer.N();

        // The stored LoadAction is handed to j0_2.d; invoking it calls viewModel.load(storeId).
        j0_2.d((Function0) loadAction, restartComposer, 0);

        if (g0.n_2.G()) {
            g0.n_2.R();
        }

        // When w() returns a scope, a lambda is registered with it. That lambda calls
        // WebViewContent again with the same activity and storeId and with changed | 1 passed
        // through c2_2.a. A null scope registers nothing.
        m2_2 scope = restartComposer.w();
        if (scope != null) {
            final class WebViewContentUpdate extends Lambda implements Function2 {
                public final void renderWebViewContentUpdate(g0.k_2 updateComposer, int changedFlags) {
                    WebViewAddCardFragment.this.WebViewContent(
                            activity,
                            storeId,
                            updateComposer,
                            c2_2.a(changed | 1)
                    );
                }

                WebViewContentUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderWebViewContentUpdate((g0.k_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new WebViewContentUpdate());
        }
    }

    /**
     * Builds three sections, each with its own condition: the placeholder while the URL is empty
     * and the flow is not completed, WebViewBody while the payment URL is non-empty, and
     * CompletionContent while the flow is completed without a fatal error. URL length makes the
     * first two conditions exclusive, but the third can hold together with the second.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void OpenWebView(
            final FragmentActivity activity,
            final AddCardViewModel
                    viewModel, final String storeId, g0.k_2 composer, final int changed) {
        // Both viewModel and storeId are checked first; activity may be null and is only passed
        // on.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(storeId, "storeId");

        g0.k_2 localComposer = composer.p(-1691652843);
        if (g0.n_2.G()) {
            g0.n_2.S(-1691652843, changed, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView (WebViewAddCardFragment.kt:102)");
        }

        localComposer.e(-492369756);
        Object loadingSlot = localComposer.g();
        g0.k_2.a_2 composerCompanion = g0.k_2.a;
        if (loadingSlot == composerCompanion.a()) {
            // isLoading starts as TRUE. AddCardWebViewClient sets it to FALSE in onPageFinished
            // and back to TRUE in onPageStarted.
            loadingSlot = d3_2.g(Boolean.TRUE, null, 2, null);
            localComposer.G(loadingSlot);
        }

        localComposer.N();
        final i1_2 isLoading = (i1_2) loadingSlot;
        localComposer.e(-492369756);
        Object progressSlot = localComposer.g();
        if (progressSlot == composerCompanion.a()) {
            // progress starts at 0; ProgressChromeClient later passes each WebView progress value
            // to it through g.
            progressSlot = t1_2.a(0.0F);
            localComposer.G(progressSlot);
        }

        localComposer.N();
        final f1_2 progress = (f1_2) progressSlot;

        localComposer.e(-492369756);
        Object hiddenSlot = localComposer.g();
        if (hiddenSlot == composerCompanion.a()) {
            // This value is computed only inside this branch, when the slot holds the marker, so
            // later changes to progress are not re-read here.
            hiddenSlot = d3_2.g((progress.b() > 0.0F || progress.b() > 100.0F) && viewModel.equals(""), null, 2, null);
            localComposer.G(hiddenSlot);
        }

        localComposer.N();
        // Shown while there is no payment URL yet and the flow is not completed.
        r.c_2.e(
                !(Boolean) ((i1_2) hiddenSlot).getValue() && viewModel.getPaymentUrl().length() == 0 && !viewModel.isCompleted(),
                null, androidx.compose.animation.a_2.v(
                        null,
                        null, 3, null
                ),
                androidx.compose.animation.a_2.o(
                        null,
                        0.0F,
                        3, null
                ),
                null,
                WebViewAddCardComposables.INSTANCE.getPlaceholderContent(),
                localComposer, 200064, 18
        );

        // The only condition here is the length of the payment URL. WebViewBody, keyed 1464995492,
        // receives the shared isLoading and progress holders, the flags and the possibly null
        // activity.
        r.c_2.e(viewModel.getPaymentUrl().length() > 0, null, androidx.compose.animation.a_2.v(null, null, 3, null), androidx.compose.animation.a_2.o(null, 0.0F, 3, null), null,
                c_2.b(localComposer, 1464995492, true, new WebViewBody(viewModel, this, storeId, isLoading, progress, changed, activity)), localComposer, 200064, 18);

        // Result screen shown once the card flow has completed.
        final class CompletionContent extends Lambda implements Function3 {
            /**
             * Lays out a column with an icon and a title, plus a row with cancel and retry buttons
             * only when hasError is true. The open and close calls on contentComposer must stay
             * matched in number if branches are added or removed.
             */
            public final void renderOpenWebView(r.d_2 $this$AnimatedVisibility, g0.k_2 contentComposer, int changedFlags) {
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                if (g0.n_2.G()) {
                    g0.n_2.S(-358191771, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView.<anonymous> (WebViewAddCardFragment.kt:246)");
                }

                g_2.a_2 modifier = g_2.a_5;
                // The background colour is resolved from R.color.window_background through b_2.a
                // on every run.
                g_2 modifier2 = i_2.e(androidx.compose.foundation.c_2.b(modifier, b_2.a(R.color.window_background, contentComposer, 0), null, 2, null), 0.0F, 1, null);

                w.a_2 verticalArrangement = w.a_2.a;
                w.a_2.e_2 arrangement = verticalArrangement.b();

                s0.b_2.a_2 horizontalAlignment = s0.b_2.a;
                s0.b_2.b_3 alignment = horizontalAlignment.e();

                WebViewAddCardFragment fragment = WebViewAddCardFragment.this;

                contentComposer.e(-483455358);
                y_2 columnMeasurePolicy = w.i_2.a(arrangement, alignment, contentComposer, 54);
                contentComposer.e(-1323940314);

                int density = g0.i_2.a(contentComposer, 0);
                g0.v_2 compositionLocalMap = contentComposer.D();
                n1.g_2.a_2 ui = n1.g_2.x0;
                Function0 factory = ui.a();
                Function3 materializedModifier = l1.q_2.a(modifier2);

                if (!(contentComposer.u() instanceof e_2)) {
                    g0.i_2.c();
                }

                contentComposer.r();
                if (contentComposer.m()) {
                    contentComposer.f(factory);
                } else {
                    contentComposer.F();
                }

                g0.k_2 $composer = s3_2.a(contentComposer);
                s3_2.b($composer, columnMeasurePolicy, ui.c());
                s3_2.b($composer, compositionLocalMap, ui.e());
                Function2 block = ui.b();
                if ($composer.m() || !Intrinsics.areEqual($composer.g(), density)) {
                    $composer.G(density);
                    $composer.t(density, block);
                }

                materializedModifier.invoke(o2_2.a(o2_2.b(contentComposer)), contentComposer, 0);
                contentComposer.e(2058660585);

                w.k_2 columnScope = w.k_2.a;

                // Title and logo start as the success pair and are replaced together when hasError
                // or hasFatalError returns true, so the text and icon always come from the same
                // case.
                String title = fragment.getString(R.string.complete_card_add);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.complete_card_add)");

                b1.b_2 logo = q1.e_2.d(R.drawable.check_mark, contentComposer, 0);
                // e(-1244898051) is closed by the N() right after the if around the error title.
                contentComposer.e(-1244898051);
                if (viewModel.hasError() || viewModel.hasFatalError()) {
                    title = fragment.getString(R.string.complete_with_error_card_add);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.complete_with_error_card_add)");

                    logo = q1.e_2.d(R.drawable.ic_order_status_void_colored, contentComposer, 0);
                }

                contentComposer.N();
                t.p_2.a(logo, null, i_2.i(modifier, g2.h_2.j(125)), null, null, 0.0F, null, contentComposer, 440, 120);

                // The same value, 40, goes through g2.h_2.j for both the title and the error row.
                float topPadding = 40;

                o1_2.b(title, f_2.l(modifier, 0.0F, g2.h_2.j(topPadding), 0.0F, 0.0F, 13, null), b_2.a(R.color.text_color, contentComposer, 0), u_2.d(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 3120, 0, 131056);

                contentComposer.e(1547652139);
                // The button row depends on hasError alone; a fatal error changes the title and
                // icon but adds no buttons.
                if (viewModel.hasError()) {
                    s0.b_2.c_2 verticalAlignment = horizontalAlignment.f();
                    g_2 modifier3 = f_2.l(modifier, 0.0F, g2.h_2.j(topPadding), 0.0F, 0.0F, 13, null);

                    contentComposer.e(693286680);
                    y_2 rowMeasurePolicy = e0_2.a(verticalArrangement.d(), verticalAlignment, contentComposer, 48);
                    contentComposer.e(-1323940314);

                    int density2 = g0.i_2.a(contentComposer, 0);
                    g0.v_2 compositionLocalMap2 = contentComposer.D();
                    Function0 factory2 = ui.a();
                    Function3 materializedModifier2 = l1.q_2.a(modifier3);

                    if (!(contentComposer.u() instanceof e_2)) {
                        g0.i_2.c();
                    }

                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.f(factory2);
                    } else {
                        contentComposer.F();
                    }

                    g0.k_2 $composer2 = s3_2.a(contentComposer);
                    s3_2.b($composer2, rowMeasurePolicy, ui.c());
                    s3_2.b($composer2, compositionLocalMap2, ui.e());
                    Function2 block2 = ui.b();
                    if ($composer2.m() || !Intrinsics.areEqual($composer2.g(), density2)) {
                        $composer2.G(density2);
                        $composer2.t(density2, block2);
                    }

                    materializedModifier2.invoke(o2_2.a(o2_2.b(contentComposer)), contentComposer, 0);

                    contentComposer.e(2058660585);
                    g0_2 rowScope = g0_2.a;

                    contentComposer.e(1157296644);
                    boolean fragmentChanged = contentComposer.Q(fragment);
                    Object backAction = contentComposer.g();
                    if (fragmentChanged || backAction == g0.k_2.a.a()) {
                        // BackAction is rebuilt only when Q(fragment) returns true or the slot
                        // holds the marker. Invoking it calls onBackPressed on the host activity.
                        backAction = new BackAction(fragment);
                        contentComposer.G(backAction);
                    }

                    contentComposer.N();
                    Function0 goBack = (Function0) backAction;
                    // With OpenWebView's flags at 8, 8 >> 3 = 1 and 1 & 0x380 = 0, so both buttons
                    // receive 0 and ButtonForAction works out all its dirty bits itself.
                    int buttonFlags = changed >> 3 & 0x380;
                    fragment.ButtonForAction(R.string.cancel, goBack, contentComposer, buttonFlags);

                    contentComposer.e(511388516);
                    boolean retryChanged = contentComposer.Q(viewModel) | contentComposer.Q(storeId);
                    Object retryAction = contentComposer.g();
                    if (retryChanged || retryAction == g0.k_2.a.a()) {
                        // RetryAction calls viewModel.retry with the same storeId that LoadAction
                        // used for the first load.
                        retryAction = new RetryAction(viewModel, storeId);
                        contentComposer.G(retryAction);
                    }
                    contentComposer.N();

                    fragment.ButtonForAction(R.string.retry, (Function0) retryAction, contentComposer, buttonFlags);
                    // These N, O, N, N calls match in number the three e(...) calls and the one
                    // r() call made for the row above.
                    contentComposer.N();

                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                }

                // These five closing calls match in number the four e(...) calls and the one r()
                // call made for the column near the start of this lambda.
                contentComposer.N();
                contentComposer.N();
                contentComposer.O();
                contentComposer.N();
                contentComposer.N();

                if (g0.n_2.G()) {
                    g0.n_2.R();
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                renderOpenWebView((r.d_2) p1, (g0.k_2) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            CompletionContent() {
                super(3);
            }
        }
        // Requires isCompleted and no fatal error. When hasFatalError is true, this completion
        // content is not built at all, even though the title branch above also tests
        // hasFatalError.
        r.c_2.e(viewModel.isCompleted() && !viewModel.hasFatalError(), null, androidx.compose.animation.a_2.v(null, null, 3, null), androidx.compose.animation.a_2.o(null, 0.0F, 3, null), null,
                c_2.b(localComposer, -358191771, true, new CompletionContent()), localComposer, 200064, 18);

        if (g0.n_2.G()) {
            g0.n_2.R();
        }

        // Registers a lambda that calls OpenWebView again with the same activity, viewModel and
        // storeId, with changed | 1 passed through c2_2.a as in WebViewContent.
        m2_2 scope = localComposer.w();
        if (scope != null) {
            final class OpenWebViewUpdate extends Lambda implements Function2 {
                public final void renderOpenWebViewUpdate(g0.k_2 updateComposer, int changedFlags) {
                    WebViewAddCardFragment.this.OpenWebView(activity, viewModel, storeId, updateComposer, c2_2.a(changed | 1));
                }

                OpenWebViewUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderOpenWebViewUpdate((g0.k_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new OpenWebViewUpdate());
        }
    }

    /**
     * Draws one button with a string-resource label and a click callback. dirty starts as changed
     * and gains bits per argument: 4 or 2 for textId from i, 32 or 16 for onClickAction from l,
     * and 256 or 128 for this from Q. Each pair is added only when the caller's bits for that
     * argument are zero.
     */
    public final void ButtonForAction(final int textId, final Function0 onClickAction, g0.k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");

        g0.k_2 restartComposer = composer.p(1861012391);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.i(textId) ? 4 : 2) | changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.l(onClickAction) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.Q(this) ? 256 : 128;
        }

        // 0x2db keeps those bits. With changed 0 and all three checks false, dirty is 2 | 16 | 128
        // = 146. Only then, and only with s() true, is y() called instead of drawing.
        if ((dirty & 0x2db) == 146 && restartComposer.s()) {
            restartComposer.y();
        } else {
            if (g0.n_2.G()) {
                g0.n_2.S(1861012391, dirty, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.ButtonForAction (WebViewAddCardFragment.kt:282)");
            }

            // The first size value is 45% of screenWidthDp from the current Configuration. A 400
            // dp wide screen gives 180, so the two buttons of the error row take 360 between them.
            g_2 modifier = i_2.h(v0.a_2.a(f_2.h(i_2.l(g_2.a_5,
                    g2.h_2.j(((Configuration) restartComposer.H(y0_2.f())).screenWidthDp * 0.45F)), g2.h_2.j(8)),
                    y.g_2.c(g2.h_2.j(20))), g2.h_2.j(50));

            c0.i_2 buttonColors = j_2.a.a(b_2.a(R.color.accent, restartComposer, 0), b_2.a(R.color.text_primary_inverse, restartComposer, 0), 0L, 0L, restartComposer, (j_2.l | 0) << 12, 12);

            restartComposer.e(1157296644);
            boolean actionChanged = restartComposer.Q(onClickAction);
            Object clickAction = restartComposer.g();
            if (actionChanged || clickAction == g0.k_2.a.a()) {
                // ClickAction wraps onClickAction and is rebuilt when Q(onClickAction) returns
                // true or the slot holds the marker, so a different callback from the caller
                // replaces the stored wrapper.
                clickAction = new ClickAction(onClickAction);
                restartComposer.G(clickAction);
            }
            restartComposer.N();

            final class ButtonContent extends Lambda implements Function3 {
                public final void renderButtonContent(f0_2 $this$Button, g0.k_2 contentComposer, int changedFlags) {
                    Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    if ((changedFlags & 0x51) == 16 && contentComposer.s()) {
                        contentComposer.y();
                    } else {
                        if (g0.n_2.G()) {
                            g0.n_2.S(-2137534025, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.ButtonForAction.<anonymous> (WebViewAddCardFragment.kt:294)");
                        }

                        // The label is looked up with getString on every run, so textId must name
                        // a string resource; an unknown id makes getString throw
                        // Resources.NotFoundException.
                        String label = WebViewAddCardFragment.this.getString(textId);
                        Intrinsics.checkNotNullExpressionValue(label, "getString(text)");
                        o1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                contentComposer, 0, 0, 131070);

                        if (g0.n_2.G()) {
                            g0.n_2.R();
                        }
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    renderButtonContent((f0_2) p1, (g0.k_2) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                ButtonContent() {
                    super(3);
                }
            }
            c0.l_2.a((Function0) clickAction, modifier, false, null, null, null, null, buttonColors, null, c_2.b(restartComposer, -2137534025, true, new ButtonContent()),
                    restartComposer, 805306368, 380);

            if (g0.n_2.G()) {
                g0.n_2.R();
            }
        }

        // Registers a lambda that calls ButtonForAction again with the same textId and callback
        // and with changed | 1 through c2_2.a.
        m2_2 scope = restartComposer.w();
        if (scope != null) {
            final class ButtonForActionUpdate extends Lambda implements Function2 {
                ButtonForActionUpdate() {
                    super(2);
                }

                public final void renderButtonForAction(g0.k_2 updateComposer, int changedFlags) {
                    WebViewAddCardFragment.this.ButtonForAction(textId, onClickAction, updateComposer, c2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderButtonForAction((g0.k_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ButtonForActionUpdate());
        }
    }

    /**
     * Adapts one Function0 to another. Invoking it calls the wrapped action and returns Unit,
     * whatever the wrapped action returned.
     */
    static final class ClickAction extends Lambda implements Function0 {
        final Function0 action;

        ClickAction(Function0 action) {
            super(0);
            this.action = action;
        }

        public final void runAction() {
            action.invoke();
        }

        @Override
        public Object invoke() {
            runAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds OpenWebView's values as fields. renderBody uses them to build a WebViewFactory and a
     * WebViewUpdate, then the network error section.
     */
    static final class WebViewBody extends Lambda implements Function3 {
        final AddCardViewModel viewModel;
        final WebViewAddCardFragment fragment;
        final String storeId;
        final i1_2 isLoading;
        final f1_2 progress;
        final int changed;
        /**
         * May be null, since onCreateView passes getActivity; NetworkErrorContent checks it before
         * use.
         */
        final FragmentActivity activity;

        WebViewBody(AddCardViewModel viewModel, WebViewAddCardFragment fragment, String storeId, i1_2 isLoading, f1_2 progress, int changed, FragmentActivity activity) {
            super(3);
            this.viewModel = viewModel;
            this.fragment = fragment;
            this.storeId = storeId;
            this.isLoading = isLoading;
            this.progress = progress;
            this.changed = changed;
            this.activity = activity;
        }

        public final void renderBody(r.d_2 $this$AnimatedVisibility, g0.k_2 composer, int changedFlags) {
            Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
            if (g0.n_2.G()) {
                g0.n_2.S(1464995492, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView.<anonymous> (WebViewAddCardFragment.kt:131)");
            }

            // All five keys go through Q in order and are joined with |=, so a change reported for
            // any one of them builds a new WebViewFactory. The loop bound of 5 must match the
            // array length.
            Object[] arrayOfKeys = new Object[]{viewModel, fragment, storeId, isLoading, progress};
            composer.e(-568225417);

            boolean anyChanged = false;
            for (int index = 0; index < 5; index++) {
                anyChanged |= composer.Q(arrayOfKeys[index]);
            }

            Object nextSlot = composer.g();
            if (anyChanged || nextSlot == g0.k_2.a.a()) {
                nextSlot = new WebViewFactory(viewModel, fragment, storeId, isLoading, progress);
                composer.G(nextSlot);
            }

            composer.N();
            Function1 webViewFactory = (Function1) nextSlot;
            AddCardViewModel model = viewModel;
            composer.e(1157296644);

            // WebViewUpdate is keyed on the view model alone, so a change of store id or holders
            // does not rebuild it.
            boolean modelChanged = composer.Q(model);
            Object nextSlot2 = composer.g();
            if (modelChanged || nextSlot2 == g0.k_2.a.a()) {
                nextSlot2 = new WebViewUpdate(model);
                composer.G(nextSlot2);
            }

            composer.N();
            // The factory builds the WebView from a Context; the update lambda calls loadUrl with
            // the current payment URL.
            androidx.compose.ui.viewinterop.e_2.b(webViewFactory, null, (Function1) nextSlot2, composer, 0, 2);
            // isNetworkError is the condition for NetworkErrorContent, which receives the possibly
            // null activity.
            r.c_2.e(viewModel.isNetworkError(), null, null, null, null, c_2.b(composer, 2133942652, true, new NetworkErrorContent(activity)), composer, 196608, 30);

            if (g0.n_2.G()) {
                g0.n_2.R();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            renderBody((r.d_2) p1, (g0.k_2) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class WebViewFactory extends Lambda implements Function1 {
        final AddCardViewModel viewModel;
        final WebViewAddCardFragment fragment;
        final String storeId;
        final i1_2 isLoading;
        final f1_2 progress;

        WebViewFactory(AddCardViewModel viewModel, WebViewAddCardFragment fragment, String storeId, i1_2 isLoading, f1_2 progress) {
            super(1);
            this.viewModel = viewModel;
            this.fragment = fragment;
            this.storeId = storeId;
            this.isLoading = isLoading;
            this.progress = progress;
        }

        /**
         * Builds a WebView filling its parent (-1 is MATCH_PARENT in both dimensions), enables
         * JavaScript and sets ProgressChromeClient. The later setWebViewClient call replaces the
         * plain WebViewClient set just before, so AddCardWebViewClient receives the page
         * callbacks.
         */
        public final WebView createWebView(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");

            WebView view = new WebView(it);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            view.setWebViewClient(new WebViewClient());
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new AddCardWebViewClient(viewModel, fragment, storeId, isLoading));
            view.setWebChromeClient(new ProgressChromeClient(progress));
            // Reads getPaymentUrl at creation time; the WebViewBody section that builds this view
            // requires a non-empty URL.
            view.loadUrl(viewModel.getPaymentUrl());

            return view;
        }

        @Override
        public Object invoke(Object p1) {
            return createWebView((Context) p1);
        }
    }

    /**
     * Links WebView page events to the view model and the shared isLoading holder. It keeps the
     * fragment for log tags, strings and requireActivity.
     */
    public static final class AddCardWebViewClient extends WebViewClient {
        final AddCardViewModel viewModel;
        final WebViewAddCardFragment fragment;
        final String storeId;
        final i1_2 isLoading;

        AddCardWebViewClient(AddCardViewModel viewModel, WebViewAddCardFragment fragment, String storeId, i1_2 isLoading) {
            super();
            this.viewModel = viewModel;
            this.fragment = fragment;
            this.storeId = storeId;
            this.isLoading = isLoading;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Sets the flag to FALSE for every finished page, the redirect page included.
            isLoading.setValue(Boolean.FALSE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // The prefix test is case-sensitive (ignoreCase is false), so any URL that begins with
            // the redirect URL, with or without extra path or query text, calls handleRedirect
            // with the host activity and store id. requireActivity throws if the fragment is no
            // longer attached at this callback.
            if (StringsKt.startsWith(url, viewModel.getRedirectUrl(), false)) {
                AddCardViewModel model = viewModel;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                model.handleRedirect(activity, storeId);
            }

            // Runs after the redirect check, so isLoading is TRUE for every started page,
            // including the redirect page.
            isLoading.setValue(Boolean.TRUE);
        }

        /**
         * Only logs the failing request URL and, when error is given, its description or the
         * fallback text. Neither isLoading nor the view model is changed here.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Intrinsics.checkNotNullParameter(request, "request");
            Logger.warning(WebViewAddCardFragment.getLogTag(fragment), "onReceivedError error from URL: " + request.getUrl());
            if (error != null) {
                String description;
                if (error.getDescription() != null) {
                    description = error.getDescription().toString();
                } else {
                    description = "Unknown web error";
                }
                Logger.warning(WebViewAddCardFragment.getLogTag(fragment), "onReceivedError error: " + description);
            }
        }

        /**
         * Picks a message resource from the primary SslError code for logging only; nothing is
         * shown to the user. Loading then continues only when CertificateUtils accepts the
         * certificate bytes. Otherwise CancelAction cancels the handler and informs the view
         * model.
         */
        @Override
        @SuppressLint({"WebViewClientOnReceivedSslError"})
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            // checkNotNull throws when error is null, before any certificate is read.
            Intrinsics.checkNotNull(error);
            // SslCertificate.saveState puts the certificate's encoded bytes in the Bundle, and the
            // check below reads them under the x509-certificate key.
            Bundle bundle = SslCertificate.saveState(error.getCertificate());
            int messageId;
            // Codes 0 to 5 are SslError's SSL_NOTYETVALID, SSL_EXPIRED, SSL_IDMISMATCH,
            // SSL_UNTRUSTED, SSL_DATE_INVALID and SSL_INVALID; any other code gets the general
            // ssl_certificate_error text.
            switch (error.getPrimaryError()) {
                case 0:
                    messageId = R.string.notification_error_ssl_not_yet_valid;
                    break;
                case 1:
                    messageId = R.string.notification_error_ssl_expired;
                    break;
                case 2:
                    messageId = R.string.notification_error_ssl_idmismatch;
                    break;
                case 3:
                    messageId = R.string.notification_error_ssl_untrusted;
                    break;
                case 4:
                    messageId = R.string.notification_error_ssl_date_invalid;
                    break;
                case 5:
                    messageId = R.string.notification_error_ssl_invalid;
                    break;
                default:
                    messageId = R.string.ssl_certificate_error;
                    break;
            }
            Logger.error(WebViewAddCardFragment.getLogTag(fragment), " SSL error: " + error);
            Logger.error(WebViewAddCardFragment.getLogTag(fragment), " SSL error: " + fragment.getString(messageId));
            // The decision rests only on CertificateUtils.isTrustedCertificate, not on the primary
            // error code. For example, a certificate reported as expired (code 1) still proceeds
            // if that call returns true.
            if (CertificateUtils.isTrustedCertificate(bundle.getByteArray("x509-certificate"))) {
                handler.proceed();
            } else {
                // Stop loading the page when the certificate cannot be verified.
                new CancelAction(handler, viewModel).call();
            }
        }
    }

    /**
     * Action0 that calls proceed on the stored handler each time call runs.
     */
    static final class ProceedAction implements Action0 {
        final SslErrorHandler handler;

        @Override
        public final void call() {
            handler.proceed();
        }

        ProceedAction(SslErrorHandler handler) {
            this.handler = handler;
        }
    }

    /**
     * Calls cancel on the handler first and onSslCancelled second, so the handler is already
     * cancelled when the view model reacts.
     */
    static final class CancelAction implements Action0 {
        final SslErrorHandler handler;
        final AddCardViewModel viewModel;

        @Override
        public final void call() {
            handler.cancel();
            viewModel.onSslCancelled();
        }

        CancelAction(SslErrorHandler handler, AddCardViewModel viewModel) {
            this.handler = handler;
            this.viewModel = viewModel;
        }
    }

    /**
     * Passes each progress value, which WebChromeClient reports from 0 to 100, to the f1_2 holder
     * through g; OpenWebView starts that holder at 0.
     */
    public static final class ProgressChromeClient extends WebChromeClient {
        final f1_2 progress;

        ProgressChromeClient(f1_2 progress) {
            super();
            this.progress = progress;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Intrinsics.checkNotNullParameter(view, "view");
            progress.g(newProgress);
        }
    }

    /**
     * Each invocation calls loadUrl with the payment URL read at that moment, even when it equals
     * the URL already loaded.
     */
    static final class WebViewUpdate extends Lambda implements Function1 {
        final AddCardViewModel viewModel;

        public final void loadPaymentUrl(WebView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.loadUrl(viewModel.getPaymentUrl());
        }

        @Override
        public Object invoke(Object p1) {
            loadPaymentUrl((WebView) p1);
            return Unit.INSTANCE;
        }

        WebViewUpdate(AddCardViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }

    /**
     * Shows the network message through ErrorMessageView only when the activity is not null; a
     * null activity leaves this section empty.
     */
    static final class NetworkErrorContent extends Lambda implements Function3 {
        final FragmentActivity activity;

        public final void renderNetworkError(r.d_2 $this$AnimatedVisibility, g0.k_2 composer, int changedFlags) {
            Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
            if (g0.n_2.G()) {
                g0.n_2.S(2133942652, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView.<anonymous>.<anonymous> (WebViewAddCardFragment.kt:233)");
            }

            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                // The text comes from R.string.please_check_network_connection through q1.g_2.a on
                // every run.
                ErrorMessageView.INSTANCE.show(currentActivity, q1.g_2.a(R.string.please_check_network_connection, composer, 0), composer, 392);
            }

            if (g0.n_2.G()) {
                g0.n_2.R();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            renderNetworkError((r.d_2) p1, (g0.k_2) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }

        NetworkErrorContent(FragmentActivity activity) {
            super(3);
            this.activity = activity;
        }
    }

    /**
     * Calls onBackPressed on the host activity; requireActivity throws if the fragment is detached
     * when the cancel button is pressed.
     */
    static final class BackAction extends Lambda implements Function0 {
        final WebViewAddCardFragment fragment;

        public final void goBack() {
            fragment.requireActivity().onBackPressed();
        }

        @Override
        public Object invoke() {
            goBack();
            return Unit.INSTANCE;
        }

        BackAction(WebViewAddCardFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Calls viewModel.retry with the captured store id; the retry button in the completion screen
     * uses it.
     */
    static final class RetryAction extends Lambda implements Function0 {
        final AddCardViewModel viewModel;
        final String storeId;

        public final void retryLoad() {
            viewModel.retry(storeId);
        }

        @Override
        public Object invoke() {
            retryLoad();
            return Unit.INSTANCE;
        }

        RetryAction(AddCardViewModel viewModel, String storeId) {
            super(0);
            this.viewModel = viewModel;
            this.storeId = storeId;
        }
    }

    /**
     * Calls viewModel.load with the captured store id. WebViewContent builds it again only when Q
     * reports a change to viewModel or storeId, or when the slot holds the marker.
     */
    static final class LoadAction extends Lambda implements Function0 {
        final AddCardViewModel viewModel;
        final String storeId;

        public final void loadStore() {
            viewModel.load(storeId);
        }

        @Override
        public Object invoke() {
            loadStore();
            return Unit.INSTANCE;
        }

        LoadAction(AddCardViewModel viewModel, String storeId) {
            super(0);
            this.viewModel = viewModel;
            this.storeId = storeId;
        }
    }
}
