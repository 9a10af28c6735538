package api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderRequest;
import com.mirotra.customer.core.order.network.dtos.OrderResult;
import com.mirotra.customer.core.store.network.dtos.PriceDto;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import menu.MenuItem;
import rx.Observable;

/** The order endpoints; menus and item prices are kept per store once loaded. */
public class OrderApi {
    private static final OrderApi INSTANCE = new OrderApi();

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    /** An OrderResult whose data is the server's OrderDto. */
    public Observable submitOrder(OrderRequest request) {
        return ApiClient.background(() -> {
            JsonObject answer = ApiClient.getInstance().call("POST", "/Orders/Submit", request, true, request.id, JsonObject.class);
            OrderResult result = new OrderResult();
            result.data = JsonUtils.getGson().fromJson(answer.get("data"), OrderDto.class);
            return result;
        });
    }

    /** Syncs the store's menu, forgetting what is kept of it; gives whether it is updated live. */
    public Observable syncMenu(String storeId) {
        return ApiClient.getInstance().observe("POST", "/Stores/" + storeId + "/Menu/Sync", Collections.emptyMap(), false, null, Boolean.class)
                .doOnNext(live -> clearCache(storeId, null));
    }

    /** The store's menu items (a List of MenuItem). */
    public Observable loadMenuItems(String storeId) {
        return cached(key(storeId, null), () -> fetchMenuItems(storeId));
    }

    /** The price of a menu item (a PriceDto). */
    public Observable loadItemPrice(String storeId, String menuItemId) {
        return cached(key(storeId, menuItemId), () -> fetchItemPrice(storeId, menuItemId));
    }

    /** Forgets what is kept for the store: one item's price, or everything when menuItemId is null. */
    public void clearCache(String storeId, String menuItemId) {
        if (menuItemId != null) {
            cache.remove(key(storeId, menuItemId));
        } else {
            cache.keySet().removeIf(key -> key.startsWith(storeId + "/"));
        }
    }

    private Observable cached(String key, rx.functions.Func0<Observable> load) {
        Object value = cache.get(key);
        return value != null ? Observable.just(value) : load.call().doOnNext(loaded -> cache.put(key, loaded));
    }

    private static String key(String storeId, String menuItemId) {
        return storeId + "/" + (menuItemId != null ? menuItemId : "");
    }

    private Observable fetchMenuItems(String storeId) {
        return ApiClient.getInstance().observe("GET", "/Stores/" + storeId + "/Menu", null, false, null,
                new TypeToken<List<MenuItem>>() { }.getType());
    }

    private Observable fetchItemPrice(String storeId, String menuItemId) {
        return ApiClient.getInstance().observe("GET", "/Stores/" + storeId + "/Menu/" + menuItemId + "/Price", null, false, null, PriceDto.class);
    }
}
