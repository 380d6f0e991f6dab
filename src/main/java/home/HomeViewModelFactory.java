/*
 * Supplies HomeViewModel instances built from six dependencies: the SessionManager,
 * NotificationsController, CargoRepository, RxBus, PrefsManager and SaturationCountdown. create()
 * records the providers, and get() resolves them all, left to right, at the moment a view model is
 * requested, so each call can pick up new objects wherever the providers make them.
 */
package home;

import app.controllers.CargoRepository;
import app.controllers.NotificationsController;
import app.controllers.SessionManager;
import app.home.HomeViewModel;
import app.orders.SaturationCountdown;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new HomeViewModel from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class HomeViewModelFactory implements Provider<HomeViewModel> {
    /**
     * The field names follow their own scheme: profileController holds the SessionManager,
     * cargoController the CargoRepository and ordersTimerManager the SaturationCountdown.
     */
    private final Provider<SessionManager> profileController;
    private final Provider<NotificationsController> notificationsController;
    private final Provider<CargoRepository> cargoController;
    private final Provider<RxBus> rxBus;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<SaturationCountdown> ordersTimerManager;

    private HomeViewModelFactory(Provider<SessionManager> profileController, Provider<NotificationsController> notificationsController, Provider<CargoRepository> cargoController, Provider<RxBus> rxBus, Provider<PrefsManager> prefsManager, Provider<SaturationCountdown> ordersTimerManager) {
        this.profileController = profileController;
        this.notificationsController = notificationsController;
        this.cargoController = cargoController;
        this.rxBus = rxBus;
        this.prefsManager = prefsManager;
        this.ordersTimerManager = ordersTimerManager;
    }

    public static HomeViewModelFactory create(Provider<SessionManager> profileController, Provider<NotificationsController> notificationsController, Provider<CargoRepository> cargoController, Provider<RxBus> rxBus, Provider<PrefsManager> prefsManager, Provider<SaturationCountdown> ordersTimerManager) {
        return new HomeViewModelFactory(profileController, notificationsController, cargoController, rxBus, prefsManager, ordersTimerManager);
    }

    @Override
    public HomeViewModel get() {
        // All six types are distinct, so the compiler rejects a misordered argument list; a
        // provider that throws leaves no HomeViewModel built.
        return new HomeViewModel(profileController.get(), notificationsController.get(), cargoController.get(), rxBus.get(), prefsManager.get(), ordersTimerManager.get());
    }
}
