/*
 * Posts a StoreRequest to /Stores/Nearest, parses the answer's data member with the shared Gson as
 * NearestStores, and wraps it in a new Result.
 */
package com.mirotra.customer.core.store.network;

import com.google.gson.JsonObject;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.network.dtos.NearestStores;
import com.mirotra.customer.core.store.network.dtos.StoreRequest;

import rx.Observable;
import results.Result;

public class StoreApi {
    /** A Result whose data is the NearestStores. */
    public Observable loadNearestStores(StoreRequest request) {
        return ApiClient.getInstance().observe("POST", "/Stores/Nearest", request, false, null, JsonObject.class).map(answer -> {
            Result result = new Result();
            // Only the data member is read; every other member of the answer is dropped, so the
            // Result carries nothing else.
            result.data = JsonUtils.getGson().fromJson(((JsonObject) answer).get("data"), NearestStores.class);
            return result;
        });
    }
}
