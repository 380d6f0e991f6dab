/*
 * Fills eight fields of the messaging service: event bus, session, preferences, resources, order
 * caches and alert handlers. Each method is a bare assignment with no validation, so the order of
 * calls does not matter and a repeated call simply replaces the earlier value. A field not yet set
 * holds null.
 */
package messaging;

import app.controllers.SessionManager;
import app.orders.CanceledOrdersCache;
import app.orders.DispersionAlertHandler;
import app.orders.OrderNotifier;
import app.orders.StoreAlertManager;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;

/**
 * Sets the @Inject fields of ValvavanFirebaseMessagingService, one method a field, as the
 * component calls them.
 */
public final class RappiFirebaseMessagingServiceInjector {
    /**
     * The assigned fields must be public, since this class lives in package messaging and is not a
     * subclass of the service.
     */
    public static void injectRxEventBus(ValvavanFirebaseMessagingService instance, RxBus rxEventBus) {
        instance.rxEventBus = rxEventBus;
    }

    /**
     * A SessionManager is stored in the field named profileController.
     */
    public static void injectSessionManager(ValvavanFirebaseMessagingService instance, SessionManager profileController) {
        instance.profileController = profileController;
    }

    public static void injectPrefsManager(ValvavanFirebaseMessagingService instance, PrefsManager prefsManager) {
        instance.prefsManager = prefsManager;
    }

    /**
     * A ResourceProvider is stored in the field named androidProvider.
     */
    public static void injectResourceProvider(ValvavanFirebaseMessagingService instance, ResourceProvider androidProvider) {
        instance.androidProvider = androidProvider;
    }

    /**
     * A CanceledOrdersCache goes into canceledOrdersManager, and in the next method a
     * DispersionAlertHandler goes into dispersionsManager.
     */
    public static void injectCanceledOrdersManager(ValvavanFirebaseMessagingService instance, CanceledOrdersCache canceledOrdersManager) {
        instance.canceledOrdersManager = canceledOrdersManager;
    }

    public static void injectDispersionAlertHandler(ValvavanFirebaseMessagingService instance, DispersionAlertHandler dispersionsManager) {
        instance.dispersionsManager = dispersionsManager;
    }

    public static void injectStoreAlertManager(ValvavanFirebaseMessagingService instance, StoreAlertManager storeAlertsManager) {
        instance.storeAlertsManager = storeAlertsManager;
    }

    public static void injectNotificationsManager(ValvavanFirebaseMessagingService instance, OrderNotifier notificationsManager) {
        instance.notificationsManager = notificationsManager;
    }
}
