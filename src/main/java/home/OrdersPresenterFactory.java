/*
 * Feeds eight dependencies into a new OrdersPresenter on each get(): the OrderManager, the
 * OrderDetailController, the SessionManager, Bluetooth control, order printing, resources, the
 * RxBus and preferences. create() stores the providers and they are not touched until get(), which
 * resolves them left to right and then calls the constructor once; a failure in any of them stops
 * construction.
 */
package home;

import app.controllers.OrderDetailController;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.home.OrdersPresenter;
import app.orders.OrderPrintController;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import bluetooth.BluetoothController;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new OrdersPresenter from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class OrdersPresenterFactory implements Provider<OrdersPresenter> {
    /**
     * orderController supplies the OrderManager and orderManagementController the
     * OrderDetailController; the names and types do not match, so go by the type when wiring.
     */
    private final Provider<OrderManager> orderController;
    private final Provider<OrderDetailController> orderManagementController;
    private final Provider<SessionManager> profileController;
    private final Provider<BluetoothController> bluetoothController;
    private final Provider<OrderPrintController> printManager;
    /**
     * androidProvider holds the ResourceProvider source, and printManager above holds the
     * OrderPrintController.
     */
    private final Provider<ResourceProvider> androidProvider;
    private final Provider<RxBus> rxBus;
    private final Provider<PrefsManager> prefsManager;

    private OrdersPresenterFactory(Provider<OrderManager> orderController, Provider<OrderDetailController> orderManagementController, Provider<SessionManager> profileController, Provider<BluetoothController> bluetoothController, Provider<OrderPrintController> printManager, Provider<ResourceProvider> androidProvider, Provider<RxBus> rxBus, Provider<PrefsManager> prefsManager) {
        this.orderController = orderController;
        this.orderManagementController = orderManagementController;
        this.profileController = profileController;
        this.bluetoothController = bluetoothController;
        this.printManager = printManager;
        this.androidProvider = androidProvider;
        this.rxBus = rxBus;
        this.prefsManager = prefsManager;
    }

    public static OrdersPresenterFactory create(Provider<OrderManager> orderController, Provider<OrderDetailController> orderManagementController, Provider<SessionManager> profileController, Provider<BluetoothController> bluetoothController, Provider<OrderPrintController> printManager, Provider<ResourceProvider> androidProvider, Provider<RxBus> rxBus, Provider<PrefsManager> prefsManager) {
        return new OrdersPresenterFactory(orderController, orderManagementController, profileController, bluetoothController, printManager, androidProvider, rxBus, prefsManager);
    }

    @Override
    public OrdersPresenter get() {
        // The argument list mirrors the constructor's parameter order; because no two parameters
        // share a type, a slip in order is a compile error rather than a silent swap.
        return new OrdersPresenter(orderController.get(), orderManagementController.get(), profileController.get(), bluetoothController.get(), printManager.get(), androidProvider.get(), rxBus.get(), prefsManager.get());
    }
}
