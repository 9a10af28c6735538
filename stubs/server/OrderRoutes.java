// Stand-in: the orders part of the shop's customer API (see ShopServer). The signed-in user's
// orders live in seed's "orders", changed in place: get one, rate it (1 to 5, kept in its info and
// shown when it is read again), cancel it (its status becomes "cancelled"; cancelling it again is
// refused), submit it (the server's copy, item lines without their names, with a message). An
// unknown order, or another user's, is not found; a cancelled one can't be submitted.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class OrderRoutes {
    private static final String CANCELLED = "cancelled";

    private OrderRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/Orders/([^/]+)", true, call -> order(server, call.path.group(1), call.user));
        server.route("POST", "/Orders/([^/]+)/Rate", true, call -> {
            JsonObject order = order(server, call.path.group(1), call.user);
            JsonElement rating = call.body.isJsonObject() ? call.body.getAsJsonObject().get("rating") : null;
            if (rating == null || rating.getAsInt() < 1 || rating.getAsInt() > 5)
                throw new ShopServer.ApiError(400, "INVALID_RATING", "A rating is 1 to 5");
            order.getAsJsonObject("info").addProperty("rating", rating.getAsInt());
            return Map.of("data", order);
        });
        server.route("POST", "/Orders/([^/]+)/Cancel", true, call -> {
            JsonObject order = open(server, call.path.group(1), call.user);
            order.getAsJsonObject("info").addProperty("status", CANCELLED);
            return "Order " + order.get("id").getAsString() + " is cancelled";
        });
        server.route("POST", "/Orders/Submit", true, call -> {
            JsonObject order = open(server, call.body.getAsJsonObject().get("id").getAsString(), call.user);
            order.getAsJsonObject("info").addProperty("status", "submitted");
            JsonObject copy = new JsonObject();
            copy.add("id", order.get("id"));
            copy.add("storeId", order.getAsJsonObject("store").get("id"));
            copy.add("scheduledDate", order.get("scheduledDate"));
            copy.add("items", order.get("items").deepCopy());
            for (JsonElement item : copy.getAsJsonArray("items")) {
                item.getAsJsonObject().remove("name");
                item.getAsJsonObject().remove("description");
            }
            copy.addProperty("message", "Order " + order.get("id").getAsString() + " is sent to the store");
            return Map.of("data", copy);
        });
    }

    static JsonObject order(ShopServer server, String id, String user) {
        for (JsonElement element : server.seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("id").getAsString().equals(id) && order.get("user").getAsString().equals(user))
                return order;
        }
        throw new ShopServer.ApiError(404, "ORDER_NOT_FOUND", "No order " + id);
    }

    /** The order, when it is not cancelled. */
    private static JsonObject open(ShopServer server, String id, String user) {
        JsonObject order = order(server, id, user);
        if (CANCELLED.equals(order.getAsJsonObject("info").get("status").getAsString()))
            throw new ShopServer.ApiError(400, "ORDER_CANCELLED", "Order " + id + " is cancelled");
        return order;
    }
}
