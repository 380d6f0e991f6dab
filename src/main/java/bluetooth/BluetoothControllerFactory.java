/*
 * Supplies BluetoothController objects to the dependency graph: create() keeps providers of a
 * Context and a PrefsManager, and get() resolves both at call time, context first, and passes them
 * to the controller's constructor.
 */
package bluetooth;

import android.content.Context;
import bluetooth.BluetoothController;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new BluetoothController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class BluetoothControllerFactory implements Provider<BluetoothController> {
    private final Provider<Context> context;
    private final Provider<PrefsManager> prefsManager;

    private BluetoothControllerFactory(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        this.context = context;
        this.prefsManager = prefsManager;
    }

    public static BluetoothControllerFactory create(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        return new BluetoothControllerFactory(context, prefsManager);
    }

    @Override
    public BluetoothController get() {
        // Whether both values are shared with other objects depends only on how the component
        // scopes their providers.
        return new BluetoothController(context.get(), prefsManager.get());
    }
}
