package com.mirotra.customer.core.order.model;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderResponseDto;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import results.Result;

/** Loads and saves the orders being built: on the server, and kept on the device. */
public class OrderManager {
    private final LocalOrderRepository repository;

    public OrderManager(LocalOrderRepository repository) {
        this.repository = repository;
    }

    public OrderDto getOrder(String orderId) {
        return repository.getOrder(orderId);
    }

    public void saveLocally(OrderDto order) {
        repository.put(order);
    }

    public void deleteOrder(String orderId) {
        repository.remove(orderId);
    }

    /** The stored copy of the order; without one, the server's. */
    public Observable loadOrder(String orderId) {
        OrderDto stored = getOrder(orderId);
        return stored != null ? Observable.just(stored) : refreshOrder(orderId);
    }

    /** An item of the order, null when it holds none with that id. */
    public Observable loadOrderItem(String orderId, String itemId) {
        return loadOrder(orderId).map(order -> ((OrderDto) order).findItem(itemId));
    }

    /** The server's copy of the order (an OrderDto), kept on the device. */
    public Observable refreshOrder(String orderId) {
        return kept(ApiClient.getInstance().observe("GET", "/Carts/" + orderId, null, true, orderId, OrderDto.class));
    }

    /**
     * The order with that id, else the current order of the store, created when it has none; null
     * without either. storeOnly (no store was selected) changes nothing here.
     */
    public Observable loadOrCreateOrder(String orderId, String storeId, boolean storeOnly) {
        if (orderId != null) {
            return loadOrder(orderId);
        }
        if (storeId == null) {
            return Observable.just(null);
        }
        return kept(ApiClient.getInstance().observe("POST", "/Carts",
                Collections.singletonMap("storeId", storeId), true, null, OrderDto.class));
    }

    /** Keeps the order on the device at once, saves it on the server (sync) and gives the saved OrderDto, kept too. */
    public Observable saveOrder(OrderDto order, boolean sync) {
        saveLocally(order);
        return kept(ApiClient.getInstance().observe("PUT", "/Carts/" + order.id, order, true, order.id, OrderDto.class));
    }

    private Observable kept(Observable serverOrder) {
        return serverOrder.doOnNext(order -> saveLocally((OrderDto) order));
    }

    /** Places the order on the server; gives the placed OrderDto. */
    public Observable placeOrder(String orderId) {
        return ApiClient.getInstance().observe("POST", "/Carts/" + orderId + "/Place", Collections.emptyMap(), true, orderId, OrderDto.class);
    }

    /** The placed order, an OrderResponseDto. */
    public Observable loadPlacedOrder(String orderId) {
        return ApiClient.getInstance().observe("GET", "/Orders/" + orderId, null, true, orderId, OrderResponseDto.class);
    }

    /** Sets the order's guest count on the server; gives a Result. */
    public Observable setPersons(String orderId, Integer persons) {
        return ApiClient.getInstance().observe("POST", "/Carts/" + orderId + "/Persons",
                Collections.singletonMap("persons", persons), true, orderId, Result.class);
    }

    /**
     * Drops the order's items that the store's menu no longer holds, on the server (waited for, on an
     * I/O thread) and in the kept copy, so that a reload right after sees the order without them.
     */
    public void clearInvalidItems(String orderId) {
        saveLocally((OrderDto) Observable.fromCallable(() -> ApiClient.getInstance().call("POST", "/Carts/" + orderId
                + "/ClearInvalidItems", Collections.emptyMap(), true, orderId, OrderDto.class)).subscribeOn(Schedulers.io()).toBlocking().first());
    }

    /** The store's free times (a Date[]) on the day of date, none before earliestCookingTime. */
    public Observable loadTimeSlots(String storeId, String orderType, Date date, Date earliestCookingTime) {
        Map<String, Object> request = new HashMap<>();
        request.put("orderType", orderType);
        request.put("date", date);
        request.put("earliestCookingTime", earliestCookingTime);
        return ApiClient.getInstance().observe("POST", "/Stores/" + storeId + "/TimeSlots", request, false, null, Date[].class);
    }
}
