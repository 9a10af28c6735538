/*
 * A Dagger module that gives the graph the payment screen's view and tips flag, both fixed at
 * construction; the flag is bound under the name tipsEnabled.
 */
package modules;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import views.PaymentView;

/** The payment screen's view and whether it offers tips. */
@Module
public class PaymentModule {
    private final PaymentView view;
    private final boolean tipsEnabled;

    public PaymentModule(PaymentView view, boolean tipsEnabled) {
        this.view = view;
        this.tipsEnabled = tipsEnabled;
    }

    @Provides
    PaymentView view() {
        return view;
    }

    @Provides
    @Named("tipsEnabled")
    boolean tipsEnabled() {
        return tipsEnabled;
    }
}
