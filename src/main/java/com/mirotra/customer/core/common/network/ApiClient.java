package com.mirotra.customer.core.common.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.auth.network.AuthApi;
import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import app.auth.AuthInterceptor;
import app.config.AppBuildConfig;
import models.ErrorResponse;
import net.quameren.AuthHeaderInterceptor;
import net.quameren.BodyLoggingInterceptor;
import net.quameren.CookieInterceptor;
import net.quameren.HttpLoggingInterceptor;
import net.quameren.OrderSessionInterceptor;
import net.quameren.ServerHeadersInterceptor;
import net.quameren.TimingInterceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import qd.d_2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.Date;

/**
 * The app's one HTTP client and its JSON calls to the server (Environment's address).
 * <p>
 * Application interceptors, outermost first: timing and the request tracker see the call once;
 * the log line comes before the session retry, so a NO-LOGGING call stays unlogged when retried;
 * the session retry calls proceed() twice, which only an application interceptor may; then the
 * body log. Network interceptors run on every exchange, the authenticator's follow-up included:
 * the server headers only for an allowed host (a redirect elsewhere gets none), Order to
 * SESSIONID, and Auth to Authorization last, so the session retry still reads Auth off
 * response.request() and the authenticator's new Auth is turned into the Bearer it sends.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static ApiClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new TimingInterceptor())
            .addInterceptor(new CookieInterceptor())
            .addInterceptor(new HttpLoggingInterceptor())
            .addInterceptor(new net.quameren.AuthInterceptor())
            .addInterceptor(new BodyLoggingInterceptor())
            .addNetworkInterceptor(new ServerHeadersInterceptor())
            .addNetworkInterceptor(new OrderSessionInterceptor())
            .addNetworkInterceptor(new AuthHeaderInterceptor())
            .authenticator(new AuthInterceptor())
            .build();
    private final AuthApi authApi = new AuthApi(this);
    private volatile AuthToken authToken;
    /** The server's clock less this device's, from the Date header of the last answer. */
    private volatile long serverClockOffset;

    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /** The server API version this build speaks. */
    public static String getServerVersion() {
        return AppBuildConfig.MIN_SUPPORTED_VERSION;
    }

    public OkHttpClient getHttpClient() {
        return client;
    }

    public AuthApi getAuthApi() {
        return authApi;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }

    /** Gets a new token for the stored refresh token; its value is a d_2 whose a is the AuthToken. */
    public Observable refreshToken() {
        return Observable.fromCallable(() -> new d_2(authApi.refreshToken()));
    }

    /** The server's time now, in epoch milliseconds. */
    public long getServerTimeMillis() {
        return System.currentTimeMillis() + serverClockOffset;
    }

    /** call() when subscribed, on an I/O thread; its answer comes on the main thread. */
    public Observable observe(String method, String path, Object body, boolean authorised, String orderId, Type type) {
        return background(() -> call(method, path, body, authorised, orderId, type));
    }

    /** The I/O thread of the server's calls: one, so that they reach the server in the order they are made. */
    private static final Scheduler SERVER_CALLS = Schedulers.from(Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "server-calls");
        thread.setDaemon(true);
        return thread;
    }));

    /**
     * What call gives, as an observable: the call runs on the server calls' I/O thread (rx's I/O
     * hook applies), its answer comes on the main thread.
     */
    public static Observable<?> background(Callable<?> call) {
        return Observable.fromCallable(call).subscribeOn(RxJavaHooks.onIOScheduler(SERVER_CALLS)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends method to the server's path with body as JSON (none when null); authorised calls carry
     * the token as Auth, others are tagged so no refresh runs for them; orderId goes as Order. An
     * errors body is thrown as a PosErrorContainer, any other failure as an IOException; else the
     * answer is parsed as type.
     */
    public <T> T call(String method, String path, Object body, boolean authorised, String orderId, Type type) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(Application.getInstance().getEnvironment().getApiBaseUrl() + path)
                .method(method, body == null ? null : RequestBody.create(JSON, JsonUtils.getGson().toJson(body)));
        AuthToken token = authToken;
        if (!authorised)
            request.tag(AuthInterceptor.EMPTY_AUTH_MARKER);
        else if (token != null)
            request.header(AuthHeaderInterceptor.AUTH_HEADER, token.token);
        if (orderId != null)
            request.header(OrderSessionInterceptor.ORDER_HEADER, orderId);

        try (Response response = client.newCall(request.build()).execute()) {
            Date date = response.headers().getDate("Date");
            if (date != null)
                serverClockOffset = date.getTime() - System.currentTimeMillis();
            String text = response.body().string();
            JsonElement json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            ErrorResponse errors = json.isJsonObject() ? JsonUtils.getGson().fromJson(json, ErrorResponse.class) : null;
            if (errors != null && errors.errors != null && !errors.errors.isEmpty())
                throw new PosErrorContainer(errors, null);
            if (!response.isSuccessful())
                throw new IOException("HTTP " + response.code() + " " + response.message());
            return JsonUtils.getGson().fromJson(json, type);
        }
    }
}
