// Stand-in: the payments part of the shop's customer API (see ShopServer), on seed.json's "payments":
// per store its tenant and the tips it offers in percent, and the payments recorded. GET /Payments/{id}
// gives the customer's order (a cart, or the order a payment placed) with its payment data: its number
// (given on the first ask), subtotal (the items' totals), amount due (none once paid), the pan of the
// chosen card (one of the profile's saved cards), the store with its tips, the tenant and the URL of
// its logo. POST /Payments/{id} records a payment of the body's total and places the cart as an order
// with status "paid" (as CheckoutRoutes' Place does); a paid order can't be paid twice.
// GET /Tenants/{id}/Logo is the logo, a small PNG in the tenant's own colour.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

final class PaymentRoutes {
    private PaymentRoutes() {
    }

    static void register(ShopServer server) {
        JsonObject payments = server.seed.getAsJsonObject("payments");
        server.route("GET", "/Payments/([^/]+)", true, call -> {
            String id = call.path.group(1);
            boolean paid = payments.getAsJsonObject("paid").has(id);
            JsonObject cart = paid ? OrderRoutes.order(server, id, call.user) : CartRoutes.draft(server, call);
            JsonObject order = CartRoutes.answer(server, cart);
            String storeId = cart.get("storeId").getAsString();
            JsonObject settings = payments.getAsJsonObject("stores").getAsJsonObject(storeId);
            JsonArray tips = new JsonArray();
            for (JsonElement percent : settings.getAsJsonArray("tips")) {
                JsonObject tip = new JsonObject();
                tip.add("percent", percent);
                tips.add(tip);
            }
            JsonObject store = order.getAsJsonObject("store").deepCopy();
            store.add("tips", tips);
            order.add("store", store);
            JsonObject numbers = payments.getAsJsonObject("numbers");
            if (!numbers.has(id))
                numbers.addProperty(id, "H-" + (1001 + numbers.size()));
            order.add("number", numbers.get(id));
            BigDecimal subtotal = BigDecimal.ZERO;
            for (JsonElement item : cart.getAsJsonArray("items"))
                subtotal = subtotal.add(item.getAsJsonObject().get("total").getAsBigDecimal());
            order.addProperty("subtotal", subtotal);
            order.addProperty("amount", paid ? BigDecimal.ZERO : subtotal);
            order.addProperty("paid", paid);
            JsonElement method = cart.get("paymentMethod");
            for (JsonElement card : EditingRoutes.cards(server, call)) {
                if (method != null && card.getAsJsonObject().get("cardId").equals(method.getAsJsonObject().get("cardId")))
                    order.add("cardPan", card.getAsJsonObject().get("pan"));
            }
            order.add("tenantId", settings.get("tenantId"));
            order.addProperty("tenantLogo", server.url() + "/Tenants/" + settings.get("tenantId").getAsString() + "/Logo");
            return order;
        });
        server.route("POST", "/Payments/([^/]+)", true, call -> {
            String id = call.path.group(1);
            if (payments.getAsJsonObject("paid").has(id))
                throw new ShopServer.ApiError(400, "ORDER_ALREADY_PAID", "Order " + id + " is paid");
            CheckoutRoutes.place(server, CartRoutes.draft(server, call), "paid");
            payments.getAsJsonObject("paid").add(id, call.body.getAsJsonObject().get("total"));
            return "Order " + id + " is paid";
        });
        server.route("GET", "/Tenants/([^/]+)/Logo", false, call -> {
            BufferedImage logo = new BufferedImage(44, 44, BufferedImage.TYPE_INT_RGB);
            int colour = call.path.group(1).hashCode() & 0xFFFFFF;
            for (int x = 0; x < 44; x++)
                for (int y = 0; y < 44; y++)
                    logo.setRGB(x, y, colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(logo, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return png.toByteArray();
        });
    }
}
