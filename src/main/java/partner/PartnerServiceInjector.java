/*
 * Fills the dependencies of an existing PartnerService: each static method writes one value
 * straight into a non-private field of the given instance. The methods do not depend on each
 * other, so their order does not matter. Each field keeps whatever value PartnerService gave it
 * until its own method has run, so any code in the service that reads these fields must run after
 * all seven calls.
 */
package partner;

import app.controllers.CargoRepository;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.orders.StoreAlertManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import com.valvavan.restaurants.services.PartnerService;

/**
 * Sets the @Inject fields of PartnerService, one method a field, as the component calls them.
 */
public final class PartnerServiceInjector {
    public static void injectOrderManager(PartnerService instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectSessionManager(PartnerService instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectStoreAlertManager(PartnerService instance, StoreAlertManager storeAlertManager) {
        instance.storeAlertManager = storeAlertManager;
    }

    public static void injectPrefsManager(PartnerService instance, PrefsManager prefsManager) {
        instance.prefsManager = prefsManager;
    }

    public static void injectRxBus(PartnerService instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }

    public static void injectResourceProvider(PartnerService instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectCargoRepository(PartnerService instance, CargoRepository cargoRepository) {
        instance.cargoRepository = cargoRepository;
    }
}
