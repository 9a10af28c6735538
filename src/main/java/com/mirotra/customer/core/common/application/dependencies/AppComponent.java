/*
 * Builds the app's services once, as fields set at construction, and hands out the same instance
 * on every call, so all screens share them. Some are wired together here: OrderManager is built on
 * the LocalOrderRepository and ProfileManager on ProfileApi. The OrderPresenter2 injector supplies
 * that same OrderManager. Only the user location manager needs the settings passed in, and
 * apiClient comes from the ApiClient singleton rather than a field.
 */
package com.mirotra.customer.core.common.application.dependencies;

import android.content.SharedPreferences;

import com.mirotra.customer.core.common.location.LocationProvider;
import com.mirotra.customer.core.common.location.UserLocationManager;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.order.model.LocalOrderRepository;
import com.mirotra.customer.core.order.model.OrderManager;
import com.mirotra.customer.core.order.presenters.OrderPresenter2;
import com.mirotra.customer.core.order.presenters.OrderViewMembersInjector;
import com.mirotra.customer.core.order.vo.OrderVoFactory;
import com.mirotra.customer.core.profile.model.ProfileManager;
import com.mirotra.customer.core.profile.network.ProfileApi;
import com.mirotra.customer.core.store.model.StoreRepository;
import com.mirotra.customer.core.store.network.StoreApi;

import dagger.MembersInjector;

/**
 * The application's object graph: one instance of each service, and the injector of OrderPresenter2.
 */
public class AppComponent implements AppDependencies {
    private final LocalOrderRepository orderRepository = new LocalOrderRepository();
    /**
     * Declared after orderRepository because field initializers run top to bottom. If it were
     * moved above, it would be built with null.
     */
    private final OrderManager orderManager = new OrderManager(orderRepository);
    /**
     * The supplier reads orderManager when an injection happens, so each presenter gets this
     * component's one manager.
     */
    private final MembersInjector<OrderPresenter2> orderPresenterInjector = OrderViewMembersInjector.create(() -> orderManager);
    private final OrderVoFactory orderVoFactory = new OrderVoFactory();
    private final StoreApi storeApi = new StoreApi();
    private final UserLocationManager userLocationManager;
    private final ProfileApi profileApi = new ProfileApi();
    /**
     * The same ordering rule applies here: profileApi must be set above this line.
     */
    private final ProfileManager profileManager = new ProfileManager(profileApi);
    private final StoreRepository storeRepository = new StoreRepository();
    private final LocationProvider locationProvider = new LocationProvider();

    public AppComponent(SharedPreferences settings) {
        userLocationManager = new UserLocationManager(settings);
    }

    /**
     * Fills the presenter's injected members in place, from the injector built above.
     */
    public void inject(OrderPresenter2 presenter) {
        orderPresenterInjector.injectMembers(presenter);
    }

    public OrderVoFactory orderVoFactory() {
        return orderVoFactory;
    }

    public LocalOrderRepository orderRepository() {
        return orderRepository;
    }

    public StoreApi storeApi() {
        return storeApi;
    }

    public UserLocationManager userLocationManager() {
        return userLocationManager;
    }

    public ProfileManager profileManager() {
        return profileManager;
    }

    public ProfileApi profileApi() {
        return profileApi;
    }

    public StoreRepository storeRepository() {
        return storeRepository;
    }

    public LocationProvider locationProvider() {
        return locationProvider;
    }

    /**
     * This is the one method of AppDependencies. It has no field, so each call asks ApiClient for
     * its instance.
     */
    @Override
    public ApiClient apiClient() {
        return ApiClient.getInstance();
    }
}
