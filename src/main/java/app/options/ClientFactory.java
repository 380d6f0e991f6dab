/*
 * Builds UndoChangesViewModel instances from two Providers, one for an RxBus and one for a
 * SessionManager, resolved on each get() and passed through newInstance to the constructor.
 */
package app.options;

import app.controllers.SessionManager;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ClientFactory implements Provider<UndoChangesViewModel> {

    private final Provider<RxBus> dataProvider;
    private final Provider<SessionManager> serviceProvider;

    public ClientFactory(Provider<RxBus> dataProvider, Provider<SessionManager> serviceProvider) {
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ClientFactory create(Provider<RxBus> dataProvider, Provider<SessionManager> serviceProvider) {
        return new ClientFactory(dataProvider, serviceProvider);
    }

    /**
     * Takes already-resolved dependencies, so callers can build the view model without providers;
     * the event bus comes first, then the session manager.
     */
    public static UndoChangesViewModel newInstance(RxBus eventBus, SessionManager sessionManager) {
        return new UndoChangesViewModel(eventBus, sessionManager);
    }

    @Override
    public UndoChangesViewModel get() {
        return newInstance(dataProvider.get(), serviceProvider.get());
    }
}
