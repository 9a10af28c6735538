/*
 * A Dagger members injector that sets the orderManager field of an OrderPresenter2 from a
 * Provider. injectMembers asks the provider for a value on each call and hands it to the static
 * injectProvider. injectProvider assigns the field directly, so that field must be visible from
 * this package.
 */
package com.mirotra.customer.core.order.presenters;

import com.mirotra.customer.core.order.model.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderViewMembersInjector implements MembersInjector<OrderPresenter2> {
    private final Provider<OrderManager> provider;

    public OrderViewMembersInjector(Provider<OrderManager> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OrderPresenter2> create(Provider<OrderManager> provider) {
        return new OrderViewMembersInjector(provider);
    }

    public static void injectProvider(OrderPresenter2 instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    @Override
    public void injectMembers(OrderPresenter2 instance) {
        injectProvider(instance, this.provider.get());
    }
}
