/*
 * Builds SoldOutViewModel instances: three Providers are stored at construction, and get()
 * resolves them and forwards the results through newInstance to the view model constructor.
 */
package app.options;

import app.controllers.OrderManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ActionFactory implements Provider<SoldOutViewModel> {

    private final Provider<ResourceProvider> configProvider;
    /**
     * Supplies the OrderManager that newInstance receives as trackingManager and passes second to
     * the constructor.
     */
    private final Provider<OrderManager> storeProvider;
    private final Provider<RxBus> dataProvider;

    public ActionFactory(Provider<ResourceProvider> configProvider, Provider<OrderManager> storeProvider, Provider<RxBus> dataProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
    }

    public static ActionFactory create(Provider<ResourceProvider> configProvider, Provider<OrderManager> storeProvider, Provider<RxBus> dataProvider) {
        return new ActionFactory(configProvider, storeProvider, dataProvider);
    }

    public static SoldOutViewModel newInstance(ResourceProvider configManager, OrderManager trackingManager, RxBus eventBus) {
        return new SoldOutViewModel(configManager, trackingManager, eventBus);
    }

    @Override
    public SoldOutViewModel get() {
        return newInstance(configProvider.get(), storeProvider.get(), dataProvider.get());
    }
}
