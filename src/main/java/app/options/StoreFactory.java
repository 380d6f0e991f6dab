/*
 * Builds SearchViewModel instances from Providers for an OrderManager, a PrefsManager and an
 * RxBus, resolved on each get() and forwarded through newInstance to the constructor.
 */
package app.options;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.controllers.OrderManager;
import app.screen.events.RxBus;

import javax.inject.Provider;

public final class StoreFactory implements Provider<SearchViewModel> {

    /**
     * Supplies the OrderManager that newInstance takes as trackingManager.
     */
    private final Provider<OrderManager> storeProvider;
    private final Provider<PrefsManager> prefsProvider;
    private final Provider<RxBus> dataProvider;

    public StoreFactory(Provider<OrderManager> storeProvider, Provider<PrefsManager> prefsProvider, Provider<RxBus> dataProvider) {
        this.storeProvider = storeProvider;
        this.prefsProvider = prefsProvider;
        this.dataProvider = dataProvider;
    }

    public static StoreFactory create(Provider<OrderManager> storeProvider, Provider<PrefsManager> prefsProvider, Provider<RxBus> dataProvider) {
        return new StoreFactory(storeProvider, prefsProvider, dataProvider);
    }

    public static SearchViewModel newInstance(OrderManager trackingManager, PrefsManager prefsManager, RxBus eventBus) {
        return new SearchViewModel(trackingManager, prefsManager, eventBus);
    }

    @Override
    public SearchViewModel get() {
        return newInstance(storeProvider.get(), prefsProvider.get(), dataProvider.get());
    }
}
