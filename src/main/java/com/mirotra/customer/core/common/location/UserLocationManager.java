package com.mirotra.customer.core.common.location;

import android.content.SharedPreferences;

import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.store.network.dtos.StoreSummary;
import com.mirotra.customer.core.store.network.dtos.VenueDto;

import rx.Observable;

public class UserLocationManager {
    private static final String SELECTED_STORE_ID = "selected_store_id";

    private final SharedPreferences settings;

    public UserLocationManager(SharedPreferences settings) {
        this.settings = settings;
    }

    /** The id of the store the customer selected (a setting); until one is, the first of the server's stores. */
    public Observable getSelectedStoreId() {
        String storeId = settings.getString(SELECTED_STORE_ID, null);
        if (storeId != null) {
            return Observable.just(storeId);
        }
        return ApiClient.getInstance().observe("GET", "/Stores", null, false, null, StoreSummary[].class)
                .map(stores -> ((StoreSummary[]) stores).length > 0 ? ((StoreSummary[]) stores)[0].id : null);
    }

    /** The VenueDto the customer selected (of the profile); null for none. */
    public Observable getSelectedVenue() {
        return ApiClient.getInstance().observe("GET", "/Profile/Venue", null, true, null, VenueDto.class);
    }
}
