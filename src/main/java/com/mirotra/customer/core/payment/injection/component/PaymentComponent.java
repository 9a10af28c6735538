/*
 * Dagger component that fills MobilePaymentActivity's injected members from PaymentModule and the
 * objects AppDependencies exposes.
 */
package com.mirotra.customer.core.payment.injection.component;

import com.mirotra.customer.core.common.application.dependencies.AppDependencies;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;

import dagger.Component;
import modules.PaymentModule;

@Component(dependencies = AppDependencies.class, modules = PaymentModule.class)
public interface PaymentComponent {
    void inject(MobilePaymentActivity activity);
}
