/*
 * Builds a fresh ChangesDialogViewModel on every get() by resolving the stored RxBus provider and
 * passing the bus to newInstance, which calls the view model constructor.
 */
package app.options;

import app.screen.events.RxBus;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<ChangesDialogViewModel> {

    private final Provider<RxBus> dataProvider;

    public ServiceFactory(Provider<RxBus> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static ServiceFactory create(Provider<RxBus> dataProvider) {
        return new ServiceFactory(dataProvider);
    }

    public static ChangesDialogViewModel newInstance(RxBus eventBus) {
        return new ChangesDialogViewModel(eventBus);
    }

    @Override
    public ChangesDialogViewModel get() {
        return newInstance(dataProvider.get());
    }
}
