// Stand-in: the profile part of the shop's customer API, for ShopServer: the signed-in customer's
// profile (whether it is confirmed and its contact verified, its saved addresses), from seed.json's
// "profiles" (each with its customer as "user").
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/Profile", true, call -> {
            for (JsonElement profile : server.seed.getAsJsonArray("profiles")) {
                if (profile.getAsJsonObject().get("user").getAsString().equals(call.user)) {
                    JsonObject result = new JsonObject();
                    result.add("profile", profile);
                    return result;
                }
            }
            throw new ShopServer.ApiError(404, "PROFILE_NOT_FOUND", "No profile for " + call.user);
        });
    }
}
