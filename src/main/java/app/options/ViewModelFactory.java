/*
 * Builds OrderManagementViewModel2 instances from six Providers captured at construction; get()
 * resolves them and passes the results through newInstance to the view model constructor. It takes
 * the same inputs as PresenterFactory except SessionManager, which this view model does not
 * receive.
 */
package app.options;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.controllers.OrderDetailController;
import app.controllers.OrderManager;
import app.orders.SaturationCountdown;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider<OrderManagementViewModel2> {

    private final Provider<OrderDetailController> modelProvider;
    private final Provider<RxBus> dataProvider;
    private final Provider<ResourceProvider> configProvider;
    private final Provider<PrefsManager> prefsProvider;
    /**
     * Supplies the SaturationCountdown, the fifth constructor argument.
     */
    private final Provider<SaturationCountdown> sessionProvider;
    /**
     * Supplies the OrderManager, not the SessionManager that a field with this name supplies in
     * PresenterFactory; keep the two apart when editing either factory.
     */
    private final Provider<OrderManager> serviceProvider;

    public ViewModelFactory(Provider<OrderDetailController> modelProvider, Provider<RxBus> dataProvider, Provider<ResourceProvider> configProvider, Provider<PrefsManager> prefsProvider, Provider<SaturationCountdown> sessionProvider, Provider<OrderManager> serviceProvider) {
        this.modelProvider = modelProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.sessionProvider = sessionProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ViewModelFactory create(Provider<OrderDetailController> modelProvider, Provider<RxBus> dataProvider, Provider<ResourceProvider> configProvider, Provider<PrefsManager> prefsProvider, Provider<SaturationCountdown> sessionProvider, Provider<OrderManager> serviceProvider) {
        return new ViewModelFactory(modelProvider, dataProvider, configProvider, prefsProvider, sessionProvider, serviceProvider);
    }

    public static OrderManagementViewModel2 newInstance(OrderDetailController orderDetailController, RxBus eventBus, ResourceProvider resourceProvider, PrefsManager prefsManager, SaturationCountdown saturationCountdown, OrderManager orderManager) {
        return new OrderManagementViewModel2(orderDetailController, eventBus, resourceProvider, prefsManager, saturationCountdown, orderManager);
    }

    @Override
    public OrderManagementViewModel2 get() {
        return newInstance(modelProvider.get(), dataProvider.get(), configProvider.get(), prefsProvider.get(), sessionProvider.get(), serviceProvider.get());
    }
}
