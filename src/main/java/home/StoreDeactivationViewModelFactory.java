/*
 * Creates StoreDeactivationViewModel objects from five providers: SessionManager, OrderManager,
 * ResourceProvider, StoreAlertManager and RxBus. create() records them unresolved; each get()
 * resolves them left to right and passes the results to the constructor, so nothing in the graph
 * is built until a view model is requested.
 */
package home;

import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.home.StoreDeactivationViewModel;
import app.orders.StoreAlertManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import javax.inject.Provider;

/**
 * Builds a new StoreDeactivationViewModel from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreDeactivationViewModelFactory implements Provider<StoreDeactivationViewModel> {
    /**
     * profileController supplies the SessionManager, orderController the OrderManager and
     * androidProvider the ResourceProvider; the field names do not match the types.
     */
    private final Provider<SessionManager> profileController;
    private final Provider<OrderManager> orderController;
    private final Provider<ResourceProvider> androidProvider;
    private final Provider<StoreAlertManager> storeAlertsManager;
    private final Provider<RxBus> rxBus;

    private StoreDeactivationViewModelFactory(Provider<SessionManager> profileController, Provider<OrderManager> orderController, Provider<ResourceProvider> androidProvider, Provider<StoreAlertManager> storeAlertsManager, Provider<RxBus> rxBus) {
        this.profileController = profileController;
        this.orderController = orderController;
        this.androidProvider = androidProvider;
        this.storeAlertsManager = storeAlertsManager;
        this.rxBus = rxBus;
    }

    public static StoreDeactivationViewModelFactory create(Provider<SessionManager> profileController, Provider<OrderManager> orderController, Provider<ResourceProvider> androidProvider, Provider<StoreAlertManager> storeAlertsManager, Provider<RxBus> rxBus) {
        return new StoreDeactivationViewModelFactory(profileController, orderController, androidProvider, storeAlertsManager, rxBus);
    }

    @Override
    public StoreDeactivationViewModel get() {
        // Five distinct types make the argument order compiler-checked; an exception from any
        // provider means no view model is returned.
        return new StoreDeactivationViewModel(profileController.get(), orderController.get(), androidProvider.get(), storeAlertsManager.get(), rxBus.get());
    }
}
