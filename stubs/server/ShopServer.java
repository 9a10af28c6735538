// Stand-in: the shop's customer API, a small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1.
// Its state is in memory, seeded from seed.json beside this file (read from the class path). Tests
// start it in the same JVM; main() runs it alone. Each part of the API adds its routes with route()
// and reads its part of seed. The auth part here issues access tokens bound to sessions, answers
// 401 to a missing, unknown or expired Bearer token and an errors body with USER_NOT_LOGGED_IN to
// an expired session, and refreshes both. Every request is kept in received, headers included.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** Answers one call; what it returns is sent as JSON, a byte[] as a PNG image. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A call as a handler sees it: its path matched against the route, its JSON body, the signed-in user's id. */
    public static class Call {
        public final Matcher path;
        public final JsonElement body;
        public final String user;

        Call(Matcher path, JsonElement body, String user) {
            this.path = path;
            this.body = body;
            this.user = user;
        }
    }

    /** Sent as {"errors":[{"code":...,"message":...}]} with its status. */
    public static class ApiError extends RuntimeException {
        final int status;
        final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A request as received. */
    public static class Received {
        public final String method, path;
        public final Headers headers;

        Received(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean authorised;
        final Handler handler;

        Route(String method, Pattern path, boolean authorised, Handler handler) {
            this.method = method;
            this.path = path;
            this.authorised = authorised;
            this.handler = handler;
        }
    }

    private static class Token {
        final String user, session;
        final long expires;

        Token(String user, String session, long expires) {
            this.user = user;
            this.session = session;
            this.expires = expires;
        }
    }

    private static final String API = "/api";

    public static final Gson GSON = new Gson();

    public final JsonObject seed;
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** Lifetimes of what is issued from now on (from the seed; 0 issues them expired). */
    public volatile long tokenSeconds, sessionSeconds;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> userSessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    /** Starts the server on 127.0.0.1 at port (0: a free one). */
    public ShopServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        tokenSeconds = seed.get("tokenSeconds").getAsLong();
        sessionSeconds = seed.get("sessionSeconds").getAsLong();

        route("POST", "/Account/RefreshToken", false, call -> {
            JsonObject user = userByRefreshToken(call);
            return Map.of("token", issue(user.get("id").getAsString(), false),
                    "refreshToken", user.get("refreshToken").getAsString());
        });
        route("POST", "/Account/RefreshSession", false, call ->
                Map.of("accessToken", issue(userByRefreshToken(call).get("id").getAsString(), true)));
        OrderRoutes.register(this);
        StoreRoutes.register(this);
        CartRoutes.register(this);
        ProfileRoutes.register(this);
        CheckoutRoutes.register(this);
        PaymentRoutes.register(this);
        EditingRoutes.register(this);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API + "/", this::serve);
        CardRoutes.register(this, http);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server stand-in at " + server.url());
    }

    /** The API's base address, to set as the app's server address. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds a route: method and a regex for the path under /api. An authorised route needs a valid
     * Bearer token and session; its handler gets the user's id.
     */
    public void route(String method, String pathRegex, boolean authorised, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), authorised, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String method = exchange.getRequestMethod();
        Headers headers = exchange.getRequestHeaders();
        received.add(new Received(method, uri.getRawPath(), headers));

        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object result;
        try {
            result = dispatch(method, uri.getPath().substring(API.length()),
                    text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text), headers);
        } catch (ApiError e) {
            status = e.status;
            result = Map.of("errors", Collections.singletonList(Map.of("code", e.code, "message", e.getMessage())));
        }

        byte[] answer = result instanceof byte[] ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Object dispatch(String method, String path, JsonElement body, Headers headers) {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(method) && matcher.matches())
                return route.handler.handle(new Call(matcher, body, route.authorised ? signedIn(headers) : null));
        }
        throw new ApiError(404, "NOT_FOUND", "No route for " + method + " " + path);
    }

    private String signedIn(Headers headers) {
        String authorization = headers.getFirst("Authorization");
        Token token = authorization != null && authorization.startsWith("Bearer ")
                ? tokens.get(authorization.substring("Bearer ".length())) : null;
        long now = System.currentTimeMillis();
        if (token == null || now >= token.expires)
            throw new ApiError(401, "UNAUTHORIZED", "Missing, unknown or expired token");
        if (now >= sessions.get(token.session))
            throw new ApiError(400, "USER_NOT_LOGGED_IN", "The session has expired");
        return token.user;
    }

    private JsonObject userByRefreshToken(Call call) {
        JsonElement refreshToken = call.body.isJsonObject() ? call.body.getAsJsonObject().get("refreshToken") : null;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("refreshToken").equals(refreshToken))
                return user.getAsJsonObject();
        }
        throw new ApiError(401, "USER_NOT_LOGGED_IN", "Unknown refresh token");
    }

    /** A new access token for the user, in the user's session or (newSession, or none yet) in a new one. */
    private String issue(String user, boolean newSession) {
        long now = System.currentTimeMillis();
        String session = newSession ? null : userSessions.get(user);
        if (session == null) {
            session = UUID.randomUUID().toString();
            sessions.put(session, now + sessionSeconds * 1000);
            userSessions.put(user, session);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Token(user, session, now + tokenSeconds * 1000));
        return token;
    }
}
