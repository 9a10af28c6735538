package com.mirotra.customer.core.order.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app in its host, not a test (surefire's default includes leave it out): starts the server
 * stand-in, points the app's server setting at it, signs the seed customer in (there is no login
 * screen), launches the manifest's launcher activity under Robolectric and prints the texts the
 * screen shows once it settles. Run: mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer(0);
        Application app = Application.getInstance();
        app.getEnvironment().setApiBaseUrl(server.url());
        ApiClient.getInstance().setAuthToken(new AuthToken(null, "refresh-ann"));
        ApiClient.getInstance().refreshToken().toBlocking().first();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        List<String> shown = new ArrayList<>();
        for (int stable = 0, i = 0; stable < 50 && i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            List<String> now = new ArrayList<>();
            boolean busy = texts(activity.getWindow().getDecorView(), now);
            stable = !busy && now.equals(shown) ? stable + 1 : 0;
            shown = now;
        }
        System.out.println("Server stand-in at " + server.url() + "; " + activity.getClass().getSimpleName() + " shows:");
        shown.forEach(System.out::println);
        server.stop();
    }

    /** Adds the visible texts under view; true while a progress bar shows. */
    private static boolean texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        boolean busy = view instanceof ProgressBar;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                busy |= texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return busy;
    }
}
