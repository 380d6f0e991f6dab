/*
 * Assembles a SessionManager from ten dependencies: the partner gateway API, preferences, Context,
 * the order repository, the notifications, system alerts and store schedules controllers, the
 * canceled-orders cache, the store alert manager and the RxBus. create() only records the
 * providers; every get() resolves all ten and passes them to a new SessionManager, so the cost of
 * building NotificationsController, SystemAlertsController and StoreSchedulesController falls on
 * that call whenever their providers make new objects.
 */
package controllers;

import android.content.Context;
import app.controllers.NotificationsController;
import app.controllers.SessionManager;
import app.controllers.StoreSchedulesController;
import app.controllers.SystemAlertsController;
import app.orders.CanceledOrdersCache;
import app.orders.StoreAlertManager;
import app.orders.dao.OrderRepository;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.PartnerGatewayApi;

/**
 * Builds a new SessionManager from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class SessionManagerFactory implements Provider<SessionManager> {
    /**
     * Named profileApi but typed as the PartnerGatewayApi provider; it becomes the
     * SessionManager's first argument.
     */
    private final Provider<PartnerGatewayApi> profileApi;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<Context> context;
    /**
     * databaseController supplies the OrderRepository, and canceledOrdersManager below supplies
     * the CanceledOrdersCache.
     */
    private final Provider<OrderRepository> databaseController;
    private final Provider<NotificationsController> notificationsController;
    private final Provider<CanceledOrdersCache> canceledOrdersManager;
    private final Provider<StoreAlertManager> storeAlertsManager;
    private final Provider<RxBus> rxBus;
    private final Provider<SystemAlertsController> systemAlertsController;
    private final Provider<StoreSchedulesController> storeSchedulesController;

    private SessionManagerFactory(Provider<PartnerGatewayApi> profileApi, Provider<PrefsManager> prefsManager, Provider<Context> context, Provider<OrderRepository> databaseController, Provider<NotificationsController> notificationsController, Provider<CanceledOrdersCache> canceledOrdersManager, Provider<StoreAlertManager> storeAlertsManager, Provider<RxBus> rxBus, Provider<SystemAlertsController> systemAlertsController, Provider<StoreSchedulesController> storeSchedulesController) {
        this.profileApi = profileApi;
        this.prefsManager = prefsManager;
        this.context = context;
        this.databaseController = databaseController;
        this.notificationsController = notificationsController;
        this.canceledOrdersManager = canceledOrdersManager;
        this.storeAlertsManager = storeAlertsManager;
        this.rxBus = rxBus;
        this.systemAlertsController = systemAlertsController;
        this.storeSchedulesController = storeSchedulesController;
    }

    public static SessionManagerFactory create(Provider<PartnerGatewayApi> profileApi, Provider<PrefsManager> prefsManager, Provider<Context> context, Provider<OrderRepository> databaseController, Provider<NotificationsController> notificationsController, Provider<CanceledOrdersCache> canceledOrdersManager, Provider<StoreAlertManager> storeAlertsManager, Provider<RxBus> rxBus, Provider<SystemAlertsController> systemAlertsController, Provider<StoreSchedulesController> storeSchedulesController) {
        return new SessionManagerFactory(profileApi, prefsManager, context, databaseController, notificationsController, canceledOrdersManager, storeAlertsManager, rxBus, systemAlertsController, storeSchedulesController);
    }

    @Override
    public SessionManager get() {
        // Providers run left to right, so the API is resolved first and the
        // StoreSchedulesController last; each parameter type is distinct, so a wrong position
        // cannot compile. If one provider throws, the ones already called have done their work but
        // no SessionManager is returned.
        return new SessionManager(profileApi.get(), prefsManager.get(), context.get(), databaseController.get(), notificationsController.get(), canceledOrdersManager.get(), storeAlertsManager.get(), rxBus.get(), systemAlertsController.get(), storeSchedulesController.get());
    }
}
