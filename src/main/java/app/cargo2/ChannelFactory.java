/*
 * Builds CancelOrderViewModel instances for javax.inject: three Providers are stored by the
 * constructor or create(), and each get() resolves them and hands the results to newInstance,
 * which calls the view model constructor.
 */
package app.cargo2;

import app.controllers.CargoRepository;
import app.controllers.SessionManager;
import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class ChannelFactory implements Provider<CancelOrderViewModel> {

    /**
     * Supplies the ResourceProvider, despite the field name, and is passed first to the view
     * model.
     */
    private final Provider<ResourceProvider> configProvider;
    private final Provider<CargoRepository> repositoryProvider;
    private final Provider<SessionManager> serviceProvider;

    public ChannelFactory(Provider<ResourceProvider> configProvider, Provider<CargoRepository> repositoryProvider, Provider<SessionManager> serviceProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ChannelFactory create(Provider<ResourceProvider> configProvider, Provider<CargoRepository> repositoryProvider, Provider<SessionManager> serviceProvider) {
        return new ChannelFactory(configProvider, repositoryProvider, serviceProvider);
    }

    public static CancelOrderViewModel newInstance(ResourceProvider configManager, CargoRepository orderRepository, SessionManager sessionManager) {
        return new CancelOrderViewModel(configManager, orderRepository, sessionManager);
    }

    @Override
    public CancelOrderViewModel get() {
        return newInstance(configProvider.get(), repositoryProvider.get(), serviceProvider.get());
    }
}
