/*
 * Builds a fresh CargoHelpViewModel on every get() by resolving the stored RxBus provider and
 * passing the bus to newInstance, which calls the view model constructor.
 */
package app.cargo2;

import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ManagerFactory implements Provider<CargoHelpViewModel> {

    private final Provider<RxBus> dataProvider;

    public ManagerFactory(Provider<RxBus> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static ManagerFactory create(Provider<RxBus> dataProvider) {
        return new ManagerFactory(dataProvider);
    }

    public static CargoHelpViewModel newInstance(RxBus eventBus) {
        return new CargoHelpViewModel(eventBus);
    }

    @Override
    public CargoHelpViewModel get() {
        return newInstance(dataProvider.get());
    }
}
