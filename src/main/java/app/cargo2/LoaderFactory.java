/*
 * Builds a fresh CargoInfoViewModel on every get() by resolving the stored RxBus provider and
 * passing the bus to newInstance, which calls the view model constructor.
 */
package app.cargo2;

import app.screen.events.RxBus;

import javax.inject.Provider;

public final class LoaderFactory implements Provider<CargoInfoViewModel> {

    private final Provider<RxBus> dataProvider;

    public LoaderFactory(Provider<RxBus> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static LoaderFactory create(Provider<RxBus> dataProvider) {
        return new LoaderFactory(dataProvider);
    }

    public static CargoInfoViewModel newInstance(RxBus eventBus) {
        return new CargoInfoViewModel(eventBus);
    }

    @Override
    public CargoInfoViewModel get() {
        return newInstance(dataProvider.get());
    }
}
