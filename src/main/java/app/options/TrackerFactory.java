/*
 * Builds a fresh ProductsToDeleteViewModel on every get() by resolving the stored RxBus provider
 * and passing the bus to newInstance, which calls the view model constructor.
 */
package app.options;

import app.screen.events.RxBus;

import javax.inject.Provider;

public final class TrackerFactory implements Provider<ProductsToDeleteViewModel> {

    private final Provider<RxBus> dataProvider;

    public TrackerFactory(Provider<RxBus> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static TrackerFactory create(Provider<RxBus> dataProvider) {
        return new TrackerFactory(dataProvider);
    }

    public static ProductsToDeleteViewModel newInstance(RxBus eventBus) {
        return new ProductsToDeleteViewModel(eventBus);
    }

    @Override
    public ProductsToDeleteViewModel get() {
        return newInstance(dataProvider.get());
    }
}
