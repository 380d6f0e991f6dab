/*
 * Collects six providers (Context, OrderManagementStore, RxBus, OrderApi, PrefsManager and
 * SessionManager), stores them untouched through create() and the private constructor, and
 * resolves all of them together when get() builds an OrderDetailController. The factory keeps no
 * other state, so get() can be called any number of times.
 */
package controllers;

import android.content.Context;
import app.controllers.OrderDetailController;
import app.controllers.SessionManager;
import app.orders.OrderManagementStore;
import app.screen.events.RxBus;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.OrderApi;

/**
 * Builds a new OrderDetailController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class OrderDetailControllerFactory implements Provider<OrderDetailController> {
    private final Provider<Context> context;
    private final Provider<OrderManagementStore> orderManagementManager;
    private final Provider<RxBus> rxBus;
    private final Provider<OrderApi> orderApi;
    private final Provider<PrefsManager> prefsManager;
    /**
     * Named profileController but supplies the SessionManager, which goes in as the constructor's
     * last argument.
     */
    private final Provider<SessionManager> profileController;

    private OrderDetailControllerFactory(Provider<Context> context, Provider<OrderManagementStore> orderManagementManager, Provider<RxBus> rxBus, Provider<OrderApi> orderApi, Provider<PrefsManager> prefsManager, Provider<SessionManager> profileController) {
        this.context = context;
        this.orderManagementManager = orderManagementManager;
        this.rxBus = rxBus;
        this.orderApi = orderApi;
        this.prefsManager = prefsManager;
        this.profileController = profileController;
    }

    public static OrderDetailControllerFactory create(Provider<Context> context, Provider<OrderManagementStore> orderManagementManager, Provider<RxBus> rxBus, Provider<OrderApi> orderApi, Provider<PrefsManager> prefsManager, Provider<SessionManager> profileController) {
        return new OrderDetailControllerFactory(context, orderManagementManager, rxBus, orderApi, prefsManager, profileController);
    }

    @Override
    public OrderDetailController get() {
        // Providers are called left to right before the constructor runs; all six types differ, so
        // a reordered argument list fails to compile rather than miswiring, and an exception from
        // any provider means no controller is created.
        return new OrderDetailController(context.get(), orderManagementManager.get(), rxBus.get(), orderApi.get(), prefsManager.get(), profileController.get());
    }
}
