// Stand-in: the card pages of the shop's customer API, for ShopServer. GET /api/Stores/{id}/CardPage
// gives the signed-in customer a card-entry page for the store (a new address under /cards/ each time) and
// the address the page redirects to. The page, submitted, checks the card (12 to 19 digits passing
// the Luhn check, a 3 or 4 digit CVC); a good one is added to the customer's profile "cards" (a new
// cardId, the store's merchantKey, the masked pan), as EditingRoutes lists them. It then redirects to
// .../done?result=success or error, which answers with that word. GET /api/Stores/{id}/CardPage/Result
// tells the app the result of the customer's last submission for the store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class CardRoutes {
    private static final String FORM = "<html><body><form method=\"post\">"
            + "<input name=\"number\" placeholder=\"Card number\">"
            + "<input name=\"cvc\" placeholder=\"CVC\"><button type=\"submit\">Add card</button></form></body></html>";

    private CardRoutes() {
    }

    static void register(ShopServer server, HttpServer http) {
        Map<String, String[]> pages = new ConcurrentHashMap<>();
        Map<String, Boolean> results = new ConcurrentHashMap<>();
        String root = "http://127.0.0.1:" + http.getAddress().getPort() + "/cards/";

        server.route("GET", "/Stores/([^/]+)/CardPage", true, call -> {
            String store = StoreRoutes.store(server, call.path.group(1)).get("id").getAsString();
            String key = UUID.randomUUID().toString();
            pages.put(key, new String[]{call.user, store});
            return Map.of("paymentUrl", root + key, "redirectUrl", root + key + "/done");
        });
        server.route("GET", "/Stores/([^/]+)/CardPage/Result", true, call -> {
            Boolean added = results.get(call.user + "/" + call.path.group(1));
            if (added == null)
                throw new ShopServer.ApiError(404, "NO_CARD_SUBMITTED", "No card was submitted for " + call.path.group(1));
            return Map.of("success", added);
        });
        http.createContext("/cards/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring("/cards/".length()).split("/");
            String[] page = pages.get(path[0]);
            if (page == null) {
                send(exchange, 404, "No such card page");
            } else if (path.length > 1) {
                String query = exchange.getRequestURI().getQuery();
                send(exchange, 200, query != null && query.equals("result=success") ? "success" : "error");
            } else if (exchange.getRequestMethod().equals("POST")) {
                boolean added = add(server, page[0], page[1], form(exchange));
                results.put(page[0] + "/" + page[1], added);
                exchange.getResponseHeaders().set("Location", root + path[0] + "/done?result=" + (added ? "success" : "error"));
                send(exchange, 303, "");
            } else {
                send(exchange, 200, FORM);
            }
        });
    }

    /** Adds the form's card to the user's profile when it is good; whether it did. */
    private static boolean add(ShopServer server, String user, String storeId, Map<String, String> form) {
        String number = form.getOrDefault("number", "").replace(" ", "");
        if (!number.matches("\\d{12,19}") || !luhn(number) || !form.getOrDefault("cvc", "").matches("\\d{3,4}"))
            return false;
        JsonObject card = new JsonObject();
        card.addProperty("cardId", UUID.randomUUID().toString());
        card.add("merchantKey", StoreRoutes.store(server, storeId).get("merchantKey"));
        card.addProperty("pan", "**** **** **** " + number.substring(number.length() - 4));
        for (JsonElement profile : server.seed.getAsJsonArray("profiles")) {
            JsonObject entry = profile.getAsJsonObject();
            if (entry.get("user").getAsString().equals(user)) {
                if (!entry.has("cards"))
                    entry.add("cards", new JsonArray());
                entry.getAsJsonArray("cards").add(card);
                return true;
            }
        }
        return false;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2)
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
