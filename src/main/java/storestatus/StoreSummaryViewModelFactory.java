/*
 * Supplies StoreSummaryViewModel to the component. create() keeps six providers, and each get()
 * resolves every one of them in the constructor's order before building the view model. Because
 * nothing is resolved earlier, the factory can be made before any of those dependencies exist.
 * Each call yields a separate view model holding whatever instances the providers return at that
 * moment.
 */
package storestatus;

import app.controllers.NotificationsController;
import app.controllers.SessionManager;
import app.orders.StoreAlertManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import app.storestatus.StoreSummaryViewModel;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new StoreSummaryViewModel from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreSummaryViewModelFactory implements Provider<StoreSummaryViewModel> {
    /**
     * Supplies the SessionManager, the first constructor argument.
     */
    private final Provider<SessionManager> profileController;
    private final Provider<NotificationsController> notificationsController;
    private final Provider<RxBus> rxBus;
    /**
     * Supplies the ResourceProvider, the fourth argument.
     */
    private final Provider<ResourceProvider> androidProvider;
    private final Provider<PrefsManager> prefsManager;
    /**
     * Supplies the StoreAlertManager, which is passed last.
     */
    private final Provider<StoreAlertManager> storeAlertsManager;

    private StoreSummaryViewModelFactory(Provider<SessionManager> profileController, Provider<NotificationsController> notificationsController, Provider<RxBus> rxBus, Provider<ResourceProvider> androidProvider, Provider<PrefsManager> prefsManager, Provider<StoreAlertManager> storeAlertsManager) {
        this.profileController = profileController;
        this.notificationsController = notificationsController;
        this.rxBus = rxBus;
        this.androidProvider = androidProvider;
        this.prefsManager = prefsManager;
        this.storeAlertsManager = storeAlertsManager;
    }

    public static StoreSummaryViewModelFactory create(Provider<SessionManager> profileController, Provider<NotificationsController> notificationsController, Provider<RxBus> rxBus, Provider<ResourceProvider> androidProvider, Provider<PrefsManager> prefsManager, Provider<StoreAlertManager> storeAlertsManager) {
        return new StoreSummaryViewModelFactory(profileController, notificationsController, rxBus, androidProvider, prefsManager, storeAlertsManager);
    }

    @Override
    public StoreSummaryViewModel get() {
        // The order must follow StoreSummaryViewModel's constructor, and each provider is asked
        // exactly once per call.
        return new StoreSummaryViewModel(profileController.get(), notificationsController.get(), rxBus.get(), androidProvider.get(), prefsManager.get(), storeAlertsManager.get());
    }
}
