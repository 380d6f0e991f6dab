/*
 * Hands OrderPrintController to the component. create() keeps three providers, for the
 * BluetoothController, the SessionManager and the PrefsManager, and get() resolves all three at
 * call time and passes them on.
 */
package orders;

import app.controllers.SessionManager;
import app.orders.OrderPrintController;
import bluetooth.BluetoothController;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new OrderPrintController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class OrderPrintControllerFactory implements Provider<OrderPrintController> {
    private final Provider<BluetoothController> bluetoothController;
    /**
     * Supplies the SessionManager, which is the controller's second constructor argument.
     */
    private final Provider<SessionManager> profileController;
    private final Provider<PrefsManager> prefsManager;

    private OrderPrintControllerFactory(Provider<BluetoothController> bluetoothController, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager) {
        this.bluetoothController = bluetoothController;
        this.profileController = profileController;
        this.prefsManager = prefsManager;
    }

    public static OrderPrintControllerFactory create(Provider<BluetoothController> bluetoothController, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager) {
        return new OrderPrintControllerFactory(bluetoothController, profileController, prefsManager);
    }

    @Override
    public OrderPrintController get() {
        // Each call asks every provider once, in constructor order, so whether two controllers
        // share their dependencies depends only on what those providers return.
        return new OrderPrintController(bluetoothController.get(), profileController.get(), prefsManager.get());
    }
}
