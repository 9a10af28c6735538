// Stand-in: the stores part of the shop's customer API, for ShopServer: the store list, a store with
// its menu and ordering settings, its menu, and the menu sync (whether the store's menu is updated
// live). The stores are seed.json's "stores", kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/Stores", false, call -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement store : server.seed.getAsJsonArray("stores")) {
                JsonObject summary = new JsonObject();
                summary.add("id", store.getAsJsonObject().get("id"));
                summary.add("name", store.getAsJsonObject().get("name"));
                summaries.add(summary);
            }
            return summaries;
        });
        server.route("GET", "/Stores/([^/]+)", false, call -> store(server, call.path.group(1)));
        server.route("GET", "/Stores/([^/]+)/Menu", false, call -> store(server, call.path.group(1)).get("menuItems"));
        server.route("POST", "/Stores/([^/]+)/Menu/Sync", false, call -> store(server, call.path.group(1)).get("liveMenu"));
    }

    /** The store with that id; a 404 without one. */
    static JsonObject store(ShopServer server, String id) {
        for (JsonElement store : server.seed.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("id").getAsString().equals(id))
                return store.getAsJsonObject();
        }
        throw new ShopServer.ApiError(404, "STORE_NOT_FOUND", "No store " + id);
    }
}
