package com.mirotra.customer.core.order.presenters;

import com.mirotra.customer.core.order.model.OrderManager;

import ng.a_2;

/**
 * Sets OrderPresenter2's orderManager field from the provider.
 */
public final class OrderViewMembersInjector implements a_2 {
    private final pg.a_2 provider;

    public OrderViewMembersInjector(pg.a_2 provider) {
        this.provider = provider;
    }

    public static a_2 create(pg.a_2 provider) {
        return new OrderViewMembersInjector(provider);
    }

    public static void injectProvider(OrderPresenter2 instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public void injectMembers(OrderPresenter2 instance) {
        // The provider's value is cast to OrderManager. Any other type throws ClassCastException.
        injectProvider(instance, (OrderManager) this.provider.get());
    }

    // Untyped entry point of the injector interface
    public void c(Object o) {
        // An argument that is not an OrderPresenter2 throws ClassCastException.
        injectMembers((OrderPresenter2) o);
    }
}
