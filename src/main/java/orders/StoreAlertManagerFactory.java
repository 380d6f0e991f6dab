/*
 * Supplies StoreAlertManager to the component. create() keeps the Context and PrefsManager
 * providers, and each get() resolves them and builds a new manager from the two.
 */
package orders;

import android.content.Context;
import app.orders.StoreAlertManager;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new StoreAlertManager from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class StoreAlertManagerFactory implements Provider<StoreAlertManager> {
    private final Provider<Context> context;
    private final Provider<PrefsManager> prefsManager;

    private StoreAlertManagerFactory(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        this.context = context;
        this.prefsManager = prefsManager;
    }

    public static StoreAlertManagerFactory create(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        return new StoreAlertManagerFactory(context, prefsManager);
    }

    @Override
    public StoreAlertManager get() {
        // Context comes first and PrefsManager second, matching StoreAlertManager's constructor.
        // Neither is fetched before this call.
        return new StoreAlertManager(context.get(), prefsManager.get());
    }
}
