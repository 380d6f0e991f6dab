/*
 * Builds CargoOrdersViewModel instances on demand: four Providers are captured at construction,
 * and get() resolves each and passes the results to newInstance, which invokes the view model
 * constructor directly.
 */
package app.cargo2;

import app.controllers.CargoRepository;
import app.controllers.SessionManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ControllerFactory implements Provider<CargoOrdersViewModel> {

    private final Provider<ResourceProvider> configProvider;
    /**
     * Supplies the RxBus event bus, passed as the second constructor argument.
     */
    private final Provider<RxBus> dataProvider;
    private final Provider<CargoRepository> repositoryProvider;
    private final Provider<SessionManager> serviceProvider;

    public ControllerFactory(Provider<ResourceProvider> configProvider, Provider<RxBus> dataProvider, Provider<CargoRepository> repositoryProvider, Provider<SessionManager> serviceProvider) {
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ControllerFactory create(Provider<ResourceProvider> configProvider, Provider<RxBus> dataProvider, Provider<CargoRepository> repositoryProvider, Provider<SessionManager> serviceProvider) {
        return new ControllerFactory(configProvider, dataProvider, repositoryProvider, serviceProvider);
    }

    /**
     * Lets a caller that already holds the four dependencies build the view model without the
     * providers; argument order must match the CargoOrdersViewModel constructor.
     */
    public static CargoOrdersViewModel newInstance(ResourceProvider configManager, RxBus eventBus, CargoRepository orderRepository, SessionManager sessionManager) {
        return new CargoOrdersViewModel(configManager, eventBus, orderRepository, sessionManager);
    }

    @Override
    public CargoOrdersViewModel get() {
        return newInstance(configProvider.get(), dataProvider.get(), repositoryProvider.get(), serviceProvider.get());
    }
}
