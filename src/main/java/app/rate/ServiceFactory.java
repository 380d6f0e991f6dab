/*
 * Supplies OrderHistoryViewModel instances from eight injected providers. The providers are held
 * in the same positions as the view model's constructor parameters. get() reads each provider once
 * and passes the results through newInstance to the constructor. A change to that order must be
 * made in the constructor, create, newInstance and get together, because the arguments are matched
 * by position alone.
 */
package app.rate;

import app.controllers.CargoRepository;
import app.controllers.OrderController;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.orders.StoreMenuCache;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;

import com.valvavan.restaurants.preferences.PrefsManager;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<OrderHistoryViewModel> {
    private final Provider<OrderManager> firstProvider;

    private final Provider<SessionManager> secondProvider;

    private final Provider<OrderController> thirdProvider;

    private final Provider<ResourceProvider> fourthProvider;

    private final Provider<PrefsManager> fifthProvider;

    private final Provider<RxBus> sixthProvider;

    private final Provider<CargoRepository> seventhProvider;

    private final Provider<StoreMenuCache> eighthProvider;

    /**
     * The fields keep the providers themselves, not their values, so each dependency is resolved
     * only when get() runs.
     */
    public ServiceFactory(Provider<OrderManager> firstProvider,
            Provider<SessionManager> secondProvider, Provider<OrderController> thirdProvider,
            Provider<ResourceProvider> fourthProvider, Provider<PrefsManager> fifthProvider,
            Provider<RxBus> sixthProvider, Provider<CargoRepository> seventhProvider,
            Provider<StoreMenuCache> eighthProvider) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
        this.thirdProvider=thirdProvider;
        this.fourthProvider=fourthProvider;
        this.fifthProvider=fifthProvider;
        this.sixthProvider=sixthProvider;
        this.seventhProvider=seventhProvider;
        this.eighthProvider=eighthProvider;
    }

    /**
     * Static counterpart of the constructor that takes the same eight providers in the same
     * positions.
     */
    public static ServiceFactory create(Provider<OrderManager> firstProvider,
            Provider<SessionManager> secondProvider, Provider<OrderController> thirdProvider,
            Provider<ResourceProvider> fourthProvider, Provider<PrefsManager> fifthProvider,
            Provider<RxBus> sixthProvider, Provider<CargoRepository> seventhProvider,
            Provider<StoreMenuCache> eighthProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider);
    }

    /**
     * The first parameter is an OrderManager even though it is named myOrdersStreamManager. It
     * becomes the view model's first constructor argument.
     */
    public static OrderHistoryViewModel newInstance(OrderManager myOrdersStreamManager,
            SessionManager sessionManager, OrderController orderController,
            ResourceProvider resourceProvider, PrefsManager prefsManager, RxBus rxBus,
            CargoRepository cargoRepository, StoreMenuCache storeMenuCache) {
        return new OrderHistoryViewModel(myOrdersStreamManager, sessionManager, orderController, resourceProvider, prefsManager, rxBus, cargoRepository, storeMenuCache);
    }

    @Override
    public OrderHistoryViewModel get() {
        // Java evaluates these arguments left to right, so the providers are queried in order from
        // first to eighth. Every call returns a new OrderHistoryViewModel.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get());
    }
}
