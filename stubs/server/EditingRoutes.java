// Stand-in: the parts of the shop's customer API that editing an order needs, for ShopServer: an
// order's guest count, a store's time slots (from its opening hours, "hours", every "slotMinutes",
// and its preparation time), a menu item's price with its modifiers, the stores nearest to a venue (by
// the coordinates of seed.json's "venues" and of the stores), and of the signed-in customer's
// profile: the selected venue, the saved location and the saved cards at a store's merchant
// (listed and removed). Times are in UTC.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class EditingRoutes {
    private EditingRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/Carts/([^/]+)/Persons", true, call -> {
            JsonObject draft = CartRoutes.draft(server, call);
            draft.add("guestCount", call.body.getAsJsonObject().get("persons"));
            return Map.of("data", CartRoutes.answer(server, draft));
        });
        server.route("POST", "/Stores/Nearest", false, call -> {
            JsonObject venue = byId(server.seed.getAsJsonArray("venues"), call.body.getAsJsonObject().get("deliveryId"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement store : server.seed.getAsJsonArray("stores")) {
                if (store.getAsJsonObject().has("coordinates"))
                    stores.add(store.getAsJsonObject());
            }
            stores.sort(Comparator.comparingDouble(store -> distance(venue, store)));
            return Map.of("data", Map.of("store", stores));
        });
        server.route("POST", "/Stores/([^/]+)/TimeSlots", false, call -> {
            JsonObject store = StoreRoutes.store(server, call.path.group(1));
            JsonObject request = call.body.getAsJsonObject();
            Date earliest = request.has("earliestCookingTime")
                    ? ShopServer.GSON.fromJson(request.get("earliestCookingTime"), Date.class)
                    : new Date(System.currentTimeMillis() + store.get("preparationMinutes").getAsLong() * 60_000);
            Date date = request.has("date") ? ShopServer.GSON.fromJson(request.get("date"), Date.class) : earliest;
            ZonedDateTime day = date.toInstant().atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
            JsonObject hours = store.getAsJsonObject("hours");
            ZonedDateTime closes = day.with(LocalTime.parse(hours.get("closes").getAsString()));
            List<Date> slots = new ArrayList<>();
            for (ZonedDateTime slot = day.with(LocalTime.parse(hours.get("opens").getAsString())); !slot.isAfter(closes);
                 slot = slot.plusMinutes(hours.get("slotMinutes").getAsLong())) {
                if (!slot.toInstant().isBefore(earliest.toInstant()))
                    slots.add(Date.from(slot.toInstant()));
            }
            return slots;
        });
        server.route("GET", "/Stores/([^/]+)/Menu/([^/]+)/Price", false, call -> {
            JsonObject item = byId(StoreRoutes.store(server, call.path.group(1)).getAsJsonArray("menuItems"), call.path.group(2));
            BigDecimal modifiers = BigDecimal.ZERO;
            if (item.has("modifiers")) {
                for (JsonElement modifier : item.getAsJsonArray("modifiers"))
                    modifiers = modifiers.add(modifier.getAsJsonObject().get("price").getAsBigDecimal());
            }
            return Map.of("price", item.get("price").getAsBigDecimal().add(modifiers), "modifiersPrice", modifiers);
        });
        server.route("GET", "/Profile/Venue", true, call -> {
            JsonElement venue = profile(server, call).get("selectedVenue");
            return venue != null ? byId(server.seed.getAsJsonArray("venues"), venue) : null;
        });
        server.route("GET", "/Profile/Location", true, call -> profile(server, call).get("savedLocation"));
        server.route("GET", "/Stores/([^/]+)/Cards", true, call -> {
            JsonObject store = StoreRoutes.store(server, call.path.group(1));
            JsonArray methods = new JsonArray();
            for (JsonElement card : cards(server, call)) {
                if (card.getAsJsonObject().get("merchantKey").equals(store.get("merchantKey"))) {
                    JsonObject method = new JsonObject();
                    method.addProperty("channel", "MOBILE");
                    method.add("currency", store.get("currency"));
                    method.add("cardId", card.getAsJsonObject().get("cardId"));
                    methods.add(method);
                }
            }
            return methods;
        });
        server.route("DELETE", "/Stores/([^/]+)/Cards/([^/]+)", true, call -> {
            JsonElement merchantKey = StoreRoutes.store(server, call.path.group(1)).get("merchantKey");
            JsonArray cards = cards(server, call);
            for (int i = 0; i < cards.size(); i++) {
                JsonObject card = cards.get(i).getAsJsonObject();
                if (card.get("cardId").getAsString().equals(call.path.group(2)) && card.get("merchantKey").equals(merchantKey)
                        && merchantKey.equals(call.body.getAsJsonObject().get("merchantKey"))) {
                    cards.remove(i);
                    return Map.of("data", call.path.group(2));
                }
            }
            throw new ShopServer.ApiError(404, "CARD_NOT_FOUND", "No card " + call.path.group(2) + " at this merchant");
        });
    }

    /** The entry with that id; a 404 without one. */
    private static JsonObject byId(JsonArray entries, Object id) {
        String wanted = id instanceof JsonElement ? ((JsonElement) id).getAsString() : String.valueOf(id);
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get("id").getAsString().equals(wanted))
                return entry.getAsJsonObject();
        }
        throw new ShopServer.ApiError(404, "NOT_FOUND", "No " + wanted);
    }

    private static JsonObject profile(ShopServer server, ShopServer.Call call) {
        for (JsonElement profile : server.seed.getAsJsonArray("profiles")) {
            if (profile.getAsJsonObject().get("user").getAsString().equals(call.user))
                return profile.getAsJsonObject();
        }
        throw new ShopServer.ApiError(404, "PROFILE_NOT_FOUND", "No profile for " + call.user);
    }

    static JsonArray cards(ShopServer server, ShopServer.Call call) {
        JsonObject profile = profile(server, call);
        return profile.has("cards") ? profile.getAsJsonArray("cards") : new JsonArray();
    }

    /** Between a venue's and a store's coordinates, in degrees, east-west shortened by the latitude. */
    private static double distance(JsonObject venue, JsonObject store) {
        JsonObject from = venue.getAsJsonObject("coordinates"), to = store.getAsJsonObject("coordinates");
        double latitude = from.get("latitude").getAsDouble();
        return Math.hypot(to.get("latitude").getAsDouble() - latitude, (to.get("longitude").getAsDouble()
                - from.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(latitude)));
    }
}
