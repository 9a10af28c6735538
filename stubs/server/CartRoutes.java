// Stand-in: the cart part of the shop's customer API, for ShopServer: each customer's current order
// (a draft) per store, created on the first ask (POST /Carts with its storeId), then read and saved by id. A save takes the order
// as the app sends it; its store must exist (lines off that store's menu are the app's to clear). Every answer
// carries the order's store. The drafts are seed.json's "carts" (each with its customer as "user").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

final class CartRoutes {
    private CartRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/Carts", true, call -> {
            String storeId = StoreRoutes.store(server, string(call.body, "storeId")).get("id").getAsString();
            for (JsonElement cart : server.seed.getAsJsonArray("carts")) {
                JsonObject draft = cart.getAsJsonObject();
                if (draft.get("user").getAsString().equals(call.user) && draft.get("storeId").getAsString().equals(storeId))
                    return answer(server, draft);
            }
            JsonObject draft = new JsonObject();
            draft.addProperty("id", UUID.randomUUID().toString());
            draft.addProperty("user", call.user);
            draft.addProperty("storeId", storeId);
            draft.addProperty("type", "TAKE_OUT");
            draft.add("items", new JsonArray());
            server.seed.getAsJsonArray("carts").add(draft);
            return answer(server, draft);
        });
        server.route("GET", "/Carts/([^/]+)", true, call -> answer(server, draft(server, call)));
        server.route("PUT", "/Carts/([^/]+)", true, call -> {
            JsonObject draft = draft(server, call);
            JsonObject order = call.body.getAsJsonObject();
            StoreRoutes.store(server, string(order, "storeId"));
            for (String key : new ArrayList<>(draft.keySet())) {
                if (!key.equals("id") && !key.equals("user"))
                    draft.remove(key);
            }
            for (Map.Entry<String, JsonElement> field : order.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("store"))
                    draft.add(field.getKey(), field.getValue());
            }
            return answer(server, draft);
        });
    }

    /** The body's string field; a 400 without one. */
    private static String string(JsonElement body, String field) {
        JsonElement value = body.isJsonObject() ? body.getAsJsonObject().get(field) : null;
        if (value == null || !value.isJsonPrimitive())
            throw new ShopServer.ApiError(400, "BAD_REQUEST", "No " + field);
        return value.getAsString();
    }

    /** The signed-in customer's draft with the path's id; a 404 without one. */
    static JsonObject draft(ShopServer server, ShopServer.Call call) {
        for (JsonElement cart : server.seed.getAsJsonArray("carts")) {
            JsonObject draft = cart.getAsJsonObject();
            if (draft.get("id").getAsString().equals(call.path.group(1)) && draft.get("user").getAsString().equals(call.user))
                return draft;
        }
        throw new ShopServer.ApiError(404, "ORDER_NOT_FOUND", "No order " + call.path.group(1));
    }

    static JsonObject answer(ShopServer server, JsonObject draft) {
        JsonObject order = draft.deepCopy();
        order.remove("user");
        order.add("store", StoreRoutes.store(server, draft.get("storeId").getAsString()));
        return order;
    }
}
