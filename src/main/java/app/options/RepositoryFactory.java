/*
 * Builds DiscardChangesViewModel instances: three Providers are kept at construction, and get()
 * resolves them and passes the results through newInstance to the view model constructor.
 */
package app.options;

import app.controllers.OrderDetailController;
import app.controllers.SessionManager;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<DiscardChangesViewModel> {

    /**
     * Supplies the OrderDetailController, passed first.
     */
    private final Provider<OrderDetailController> modelProvider;
    private final Provider<SessionManager> serviceProvider;
    /**
     * Supplies the RxBus event bus, passed last; here the session manager comes before it, unlike
     * in most sibling factories.
     */
    private final Provider<RxBus> dataProvider;

    public RepositoryFactory(Provider<OrderDetailController> modelProvider, Provider<SessionManager> serviceProvider, Provider<RxBus> dataProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
    }

    public static RepositoryFactory create(Provider<OrderDetailController> modelProvider, Provider<SessionManager> serviceProvider, Provider<RxBus> dataProvider) {
        return new RepositoryFactory(modelProvider, serviceProvider, dataProvider);
    }

    public static DiscardChangesViewModel newInstance(OrderDetailController orderDetailController, SessionManager sessionManager, RxBus eventBus) {
        return new DiscardChangesViewModel(orderDetailController, sessionManager, eventBus);
    }

    @Override
    public DiscardChangesViewModel get() {
        return newInstance(modelProvider.get(), serviceProvider.get(), dataProvider.get());
    }
}
