/*
 * Supplies BaseUrlProvider objects to the dependency graph: create() keeps providers of a Context
 * and a PrefsManager, and get() asks each provider for its value only at call time, so nothing is
 * resolved while the graph is being wired.
 */
package auth;

import android.content.Context;
import app.auth.BaseUrlProvider;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new BaseUrlProvider from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class BaseUrlProviderFactory implements Provider<BaseUrlProvider> {
    private final Provider<Context> context;
    private final Provider<PrefsManager> prefsManager;

    /**
     * Private, so create() is the only way to build one.
     */
    private BaseUrlProviderFactory(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        this.context = context;
        this.prefsManager = prefsManager;
    }

    public static BaseUrlProviderFactory create(Provider<Context> context, Provider<PrefsManager> prefsManager) {
        return new BaseUrlProviderFactory(context, prefsManager);
    }

    @Override
    public BaseUrlProvider get() {
        return new BaseUrlProvider(context.get(), prefsManager.get());
    }
}
