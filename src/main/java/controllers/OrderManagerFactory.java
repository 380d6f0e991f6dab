/*
 * Gathers nine providers (the Android Context, the order API, preferences, printing, the session,
 * the order database, the canceled-orders cache, order notifications and the RxBus) and on every
 * get() resolves them all to construct one OrderManager. create() only stores the providers, so
 * building the factory never touches the dependency graph; the work, and any failure, happens at
 * get() time.
 */
package controllers;

import android.content.Context;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.orders.CanceledOrdersCache;
import app.orders.OrderNotifier;
import app.orders.OrderPrintController;
import app.orders.dao.OrderRepository;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.OrderApi;

/**
 * Builds a new OrderManager from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class OrderManagerFactory implements Provider<OrderManager> {
    private final Provider<Context> context;
    private final Provider<OrderApi> orderApi;
    private final Provider<PrefsManager> prefsManager;
    /**
     * Field names here differ from the types they supply: printManager gives the
     * OrderPrintController, databaseController the OrderRepository, canceledOrdersManager the
     * CanceledOrdersCache and notificationsManager the OrderNotifier.
     */
    private final Provider<OrderPrintController> printManager;
    private final Provider<SessionManager> profileController;
    private final Provider<OrderRepository> databaseController;
    private final Provider<CanceledOrdersCache> canceledOrdersManager;
    private final Provider<OrderNotifier> notificationsManager;
    private final Provider<RxBus> rxBus;

    private OrderManagerFactory(Provider<Context> context, Provider<OrderApi> orderApi, Provider<PrefsManager> prefsManager, Provider<OrderPrintController> printManager, Provider<SessionManager> profileController, Provider<OrderRepository> databaseController, Provider<CanceledOrdersCache> canceledOrdersManager, Provider<OrderNotifier> notificationsManager, Provider<RxBus> rxBus) {
        this.context = context;
        this.orderApi = orderApi;
        this.prefsManager = prefsManager;
        this.printManager = printManager;
        this.profileController = profileController;
        this.databaseController = databaseController;
        this.canceledOrdersManager = canceledOrdersManager;
        this.notificationsManager = notificationsManager;
        this.rxBus = rxBus;
    }

    public static OrderManagerFactory create(Provider<Context> context, Provider<OrderApi> orderApi, Provider<PrefsManager> prefsManager, Provider<OrderPrintController> printManager, Provider<SessionManager> profileController, Provider<OrderRepository> databaseController, Provider<CanceledOrdersCache> canceledOrdersManager, Provider<OrderNotifier> notificationsManager, Provider<RxBus> rxBus) {
        return new OrderManagerFactory(context, orderApi, prefsManager, printManager, profileController, databaseController, canceledOrdersManager, notificationsManager, rxBus);
    }

    @Override
    public OrderManager get() {
        // Arguments follow the constructor's parameter order exactly; with nine distinct types,
        // any misplaced one is a compile error. Resolution runs left to right, so the Context
        // provider is asked first and the RxBus provider last.
        return new OrderManager(context.get(), orderApi.get(), prefsManager.get(), printManager.get(), profileController.get(), databaseController.get(), canceledOrdersManager.get(), notificationsManager.get(), rxBus.get());
    }
}
