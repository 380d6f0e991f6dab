/*
 * Builds a RateRtViewModel from three injected providers. get() takes one OrderController, one
 * SessionManager and one RxBus from the providers and passes them through newInstance to the view
 * model's constructor.
 */
package app.rate;

import app.controllers.OrderController;
import app.controllers.SessionManager;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<RateRtViewModel> {
    private final Provider<OrderController> firstProvider;

    private final Provider<SessionManager> secondProvider;

    private final Provider<RxBus> thirdProvider;

    public AnalyticsFactory(Provider<OrderController> firstProvider, Provider<SessionManager> secondProvider,
            Provider<RxBus> thirdProvider) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
        this.thirdProvider=thirdProvider;
    }

    public static AnalyticsFactory create(Provider<OrderController> firstProvider,
            Provider<SessionManager> secondProvider, Provider<RxBus> thirdProvider) {
        return new AnalyticsFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Static path for building the view model from dependencies that are already resolved. get()
     * also builds through this method, so there is one construction point.
     */
    public static RateRtViewModel newInstance(OrderController orderController,
            SessionManager sessionManager, RxBus rxBus) {
        return new RateRtViewModel(orderController, sessionManager, rxBus);
    }

    @Override
    public RateRtViewModel get() {
        // Each call queries every provider again and builds a new view model. Nothing is cached
        // here, so any sharing depends on what the providers return.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
