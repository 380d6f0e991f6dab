/*
 * Builds OrderManagementViewModel instances from seven Providers captured at construction. Each
 * get() resolves all seven and passes them through newInstance to the view model constructor, so
 * the argument order in get(), newInstance and the constructor must stay aligned. Several field
 * names do not match the types they supply, which matters when editing this wiring.
 */
package app.options;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.controllers.OrderDetailController;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.orders.SaturationCountdown;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class PresenterFactory implements Provider<OrderManagementViewModel> {

    /**
     * Supplies the OrderDetailController, the first constructor argument.
     */
    private final Provider<OrderDetailController> modelProvider;
    private final Provider<RxBus> dataProvider;
    private final Provider<ResourceProvider> configProvider;
    private final Provider<PrefsManager> prefsProvider;
    /**
     * Supplies the SaturationCountdown, despite the field name.
     */
    private final Provider<SaturationCountdown> sessionProvider;
    /**
     * Here storeProvider supplies the OrderManager and serviceProvider the SessionManager;
     * ViewModelFactory uses serviceProvider for OrderManager instead.
     */
    private final Provider<OrderManager> storeProvider;
    private final Provider<SessionManager> serviceProvider;

    public PresenterFactory(Provider<OrderDetailController> modelProvider, Provider<RxBus> dataProvider, Provider<ResourceProvider> configProvider, Provider<PrefsManager> prefsProvider, Provider<SaturationCountdown> sessionProvider, Provider<OrderManager> storeProvider, Provider<SessionManager> serviceProvider) {
        this.modelProvider = modelProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PresenterFactory create(Provider<OrderDetailController> modelProvider, Provider<RxBus> dataProvider, Provider<ResourceProvider> configProvider, Provider<PrefsManager> prefsProvider, Provider<SaturationCountdown> sessionProvider, Provider<OrderManager> storeProvider, Provider<SessionManager> serviceProvider) {
        return new PresenterFactory(modelProvider, dataProvider, configProvider, prefsProvider, sessionProvider, storeProvider, serviceProvider);
    }

    /**
     * Usable without providers when all seven dependencies are already at hand.
     */
    public static OrderManagementViewModel newInstance(OrderDetailController orderDetailController, RxBus eventBus, ResourceProvider resourceProvider, PrefsManager prefsManager, SaturationCountdown saturationCountdown, OrderManager orderManager, SessionManager sessionManager) {
        return new OrderManagementViewModel(orderDetailController, eventBus, resourceProvider, prefsManager, saturationCountdown, orderManager, sessionManager);
    }

    @Override
    public OrderManagementViewModel get() {
        return newInstance(modelProvider.get(), dataProvider.get(), configProvider.get(), prefsProvider.get(), sessionProvider.get(), storeProvider.get(), serviceProvider.get());
    }
}
