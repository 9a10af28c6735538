/*
 * Runs ApiClient's HTTP client end to end against a local ShopServer built for each test. Most
 * tests sign in with a refresh token, send requests through call or the raw client, then inspect
 * what the server recorded, Robolectric's captured log lines, RequestTracker or NetworkMetrics.
 * Together they pin down which headers are added, renamed or withheld, how an expired session or
 * token leads to one refresh and one retry, what logging hides, and that bodies pass unchanged.
 */
package com.mirotra.customer.core.common.network;

import android.util.Log;

import com.google.gson.JsonObject;
import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.NetworkMetrics;
import com.mirotra.customer.core.common.network.errors.ErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.sun.net.httpserver.Headers;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.ShopServer;
import tracking.RequestTracker;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

/** The network interceptors and the authenticator, through ApiClient's client against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The é makes the size differ: the JSON of this map is 18 characters but 19 UTF-8 bytes, the
     * figure the body log line is checked for.
     */
    private static final Map<String, Object> BODY = Map.of("x", 1, "note", "é");

    private ShopServer server;
    private final ApiClient api = ApiClient.getInstance();

    @Before
    public void setUp() throws IOException {
        // A fresh server for each test, stopped afterwards, so recorded requests and lifetimes
        // never carry over between tests.
        server = new ShopServer(0);
        // The only route: POST /echo answers with the body it received, which assertions compare
        // against BODY.
        server.route("POST", "/echo", true, call -> call.body);
        // Points the app's environment at this server, so ApiClient's paths reach it.
        Application.getInstance().getEnvironment().setApiBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets an AuthToken with only its second value given, then blocks until refreshToken
     * completes, so every later request starts signed in.
     */
    private void signIn() {
        api.setAuthToken(new AuthToken(null, "refresh-ann"));
        api.refreshToken().toBlocking().first();
    }

    private JsonObject echo(String path, String orderId) throws IOException {
        return api.call("POST", path, BODY, true, orderId, JsonObject.class);
    }

    private Headers last() {
        return server.received.get(server.received.size() - 1).headers;
    }

    private long count(String path) {
        // The server records paths under /api, so the prefix is added before comparing.
        return server.received.stream().filter(r -> r.path.equals("/api" + path)).count();
    }

    private List<String> logs(int type) {
        // Keeps only lines of the given priority under the Customer tag.
        return ShadowLog.getLogs().stream().filter(l -> l.type == type && l.tag.equals("Customer"))
                .map(l -> l.msg).collect(Collectors.toList());
    }

    private void send(Request.Builder request) throws IOException {
        // Goes straight through the HTTP client, bypassing call, and closes the response to
        // release the connection.
        api.getHttpClient().newCall(request.build()).execute().close();
    }

    @Test
    public void serverHeadersReachAllowedHostsOnly() throws IOException {
        signIn();
        echo("/echo", null);
        assertEquals(ApiClient.getServerVersion(), last().getFirst("YPOS-ServerVersion"));
        assertEquals("Android", last().getFirst("ClientType"));
        assertNotNull(last().getFirst("SessionId"));

        // The same server under another host name: the session and version headers must be missing
        // here.
        send(new Request.Builder().url(server.url().replace("127.0.0.1", "localhost") + "/echo"));
        assertNull(last().getFirst("SessionId"));
        assertNull(last().getFirst("YPOS-ServerVersion"));
    }

    @Test
    public void orderBecomesSessionId() throws IOException {
        signIn();
        echo("/echo", "order-7");
        // Headers lookups ignore case, so this reads the SessionId header, which now holds the
        // order id.
        assertEquals("order-7", last().getFirst("SESSIONID"));
        assertNull(last().getFirst("Order"));
    }

    @Test
    public void authBecomesBearer() throws IOException {
        signIn();
        echo("/echo", null);
        assertEquals("Bearer " + api.getAuthToken().token, last().getFirst("Authorization"));
        assertNull(last().getFirst("Auth"));
    }

    @Test
    public void expiredSessionIsRefreshedOnceAndRetriedOnce() throws IOException {
        // With a zero session lifetime the echo fails with USER_NOT_LOGGED_IN, as the catch below
        // expects.
        server.sessionSeconds = 0;
        signIn();
        try {
            echo("/echo", null);
            fail();
        } catch (PosErrorContainer e) {
            assertTrue(e.hasError(ErrorCode.USER_NOT_LOGGED_IN));
        }
        // One refresh and two echoes: the first attempt plus a single retry, with no further loop
        // when the retry fails too.
        assertEquals(1, count("/Account/RefreshSession"));
        assertEquals(2, count("/echo"));

        server.sessionSeconds = 60;
        assertEquals(1, echo("/echo", null).get("x").getAsInt());
        echo("/echo", null);
        // Still 2: the first echo above refreshed the expired session once more and succeeded on
        // retry, and the second reused that session.
        assertEquals(2, count("/Account/RefreshSession"));
        assertEquals("Bearer " + api.getAuthToken().token, last().getFirst("Authorization"));
    }

    @Test
    public void unauthorisedIsRefreshedOnceAndRetriedOnce() throws IOException {
        server.tokenSeconds = 0;
        signIn();
        assertThrows(PosErrorContainer.class, () -> echo("/echo", null));
        // One refresh comes from signIn and one from the rejected echo, whose single retry makes
        // the second echo.
        assertEquals(2, count("/Account/RefreshToken"));
        assertEquals(2, count("/echo"));

        server.tokenSeconds = 60;
        assertEquals(1, echo("/echo", null).get("x").getAsInt());
        echo("/echo", null);
        // The first echo refreshed the zero-lifetime token, bringing the count to 3; the second
        // needed no refresh.
        assertEquals(3, count("/Account/RefreshToken"));
        assertEquals("Bearer " + api.getAuthToken().token, last().getFirst("Authorization"));
    }

    @Test
    public void trackerRecordsMethodAndPathWithoutQuery() throws IOException {
        signIn();
        // The query carries a secret, which the tracker must not record.
        echo("/echo?secret=s", null);
        List<String> recent = RequestTracker.recent();
        assertTrue(recent.contains("POST /api/echo"));
        // The newest entry is the response, written as path then status.
        assertEquals("/api/echo 200", recent.get(recent.size() - 1));
        assertTrue(recent.stream().noneMatch(e -> e.contains("secret")));
    }

    @Test
    public void loggingMasksTokensAndHonoursMarkers() throws IOException {
        signIn();
        echo("/echo?access_token=abc&x=1", null);
        // The expected URL ends at the masked token, so nothing after access_token= is logged, x=1
        // included.
        String url = server.url() + "/echo?access_token=<removed>";
        assertTrue(logs(Log.DEBUG).contains("--> POST " + url + " HTTP/1.1 (19-byte body)"));
        assertTrue(logs(Log.DEBUG).stream().anyMatch(l -> l.startsWith("<-- POST 200 " + url + " OK (")));
        // The second-to-last INFO line, since the receive line follows the send line.
        assertEquals("Sending request " + url, logs(Log.INFO).get(logs(Log.INFO).size() - 2));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("abc")));

        ShadowLog.clear();
        // NO-LOGGING silences this exchange's debug lines and is removed before the request
        // leaves, as the next check shows.
        send(new Request.Builder().url(server.url() + "/echo").header("NO-LOGGING", "true")
                .header("Auth", api.getAuthToken().token)
                .post(RequestBody.create(MediaType.get("application/json"), "{}")));
        assertNull(last().getFirst("NO-LOGGING"));
        // NO-LOGGING-R also keeps the debug lines away, yet the 404 is still logged as a warning.
        send(new Request.Builder().url(server.url() + "/missing").header("NO-LOGGING-R", "true"));
        assertEquals(List.of(), logs(Log.DEBUG));
        assertTrue(logs(Log.WARN).get(0).startsWith("<-- GET 404 " + server.url() + "/missing Not Found ("));

        int failed = NetworkMetrics.getInstance().getFailed();
        server.stop();
        // With the server stopped the call throws IOException, and the failure counter rises by
        // exactly one.
        assertThrows(IOException.class, () -> echo("/echo", null));
        assertEquals(failed + 1, NetworkMetrics.getInstance().getFailed());
    }

    @Test
    public void timingLinesBracketTheCall() throws IOException {
        signIn();
        ShadowLog.clear();
        echo("/echo", null);
        assertEquals("Sending request " + server.url() + "/echo", logs(Log.INFO).get(0));
        // The elapsed time is printed in milliseconds with one decimal place.
        assertTrue(logs(Log.INFO).get(1).matches("Received response for \\S+/echo in \\d+\\.\\dms\\s*"));
    }

    @Test
    public void releaseBuildPassesBodiesUntouched() throws IOException {
        signIn();
        // The echoed JSON equals BODY as the server's Gson serialises it, and no body-logging line
        // appears.
        assertEquals(ShopServer.GSON.toJsonTree(BODY), echo("/echo", null));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("body for")));
    }
}
