// Stand-in: the checkout part of the shop's customer API, for ShopServer. Placing a draft (seed's
// "carts") moves it to the placed orders (seed's "orders", status "placed", titled with its store,
// paid through the store's processor; a payment places it too, see PaymentRoutes); placing it again is INVALID_ORDER_STATUS, and a closed store
// STORE_CLOSED. Clearing a draft's invalid items drops the lines that the store's menu no longer holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/Carts/([^/]+)/Place", true, call -> {
            for (JsonElement placed : server.seed.getAsJsonArray("orders")) {
                if (placed.getAsJsonObject().get("id").getAsString().equals(call.path.group(1))
                        && placed.getAsJsonObject().get("user").getAsString().equals(call.user))
                    throw new ShopServer.ApiError(400, "INVALID_ORDER_STATUS", "Order " + call.path.group(1) + " is already placed");
            }
            JsonObject draft = CartRoutes.draft(server, call);
            JsonObject store = StoreRoutes.store(server, draft.get("storeId").getAsString());
            if (store.get("closed").getAsBoolean())
                throw new ShopServer.ApiError(400, "STORE_CLOSED", store.get("name").getAsString() + " is closed");
            return CartRoutes.answer(server, place(server, draft, "placed"));
        });
        server.route("POST", "/Carts/([^/]+)/ClearInvalidItems", true, call -> {
            JsonObject draft = CartRoutes.draft(server, call);
            Set<JsonElement> menu = new HashSet<>();
            for (JsonElement item : StoreRoutes.store(server, draft.get("storeId").getAsString()).getAsJsonArray("menuItems"))
                menu.add(item.getAsJsonObject().get("id"));
            JsonArray items = new JsonArray();
            for (JsonElement item : draft.getAsJsonArray("items")) {
                if (menu.contains(item.getAsJsonObject().get("menuItemId")))
                    items.add(item);
            }
            draft.add("items", items);
            return CartRoutes.answer(server, draft);
        });
    }

    /** Moves the draft to the placed orders with the status; gives the placed order. */
    static JsonObject place(ShopServer server, JsonObject draft, String status) {
        JsonObject store = StoreRoutes.store(server, draft.get("storeId").getAsString());
        JsonObject order = draft.deepCopy();
        order.add("title", store.get("name"));
        order.add("info", new JsonObject());
        order.getAsJsonObject("info").addProperty("status", status);
        order.add("store", store.deepCopy());
        order.add("payment", new JsonObject());
        order.getAsJsonObject("payment").add("processor", store.get("paymentProcessor"));
        server.seed.getAsJsonArray("carts").remove(draft);
        server.seed.getAsJsonArray("orders").add(order);
        return order;
    }
}
