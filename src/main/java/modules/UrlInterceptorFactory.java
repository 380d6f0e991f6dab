/*
 * Lets the component get a UrlInterceptor from NetworkModule. create() stores the module and the
 * PrefsManager provider, and get() resolves that provider first and hands the PrefsManager to
 * provideUrlInterceptor.
 */
package modules;

import app.auth.UrlInterceptor;
import app.di2.NetworkModule;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Calls NetworkModule.provideUrlInterceptor on every get(); the component decides whether the
 * result is shared.
 */
public final class UrlInterceptorFactory implements Provider<UrlInterceptor> {
    private final NetworkModule module;
    private final Provider<PrefsManager> prefsManager;

    private UrlInterceptorFactory(NetworkModule module, Provider<PrefsManager> prefsManager) {
        this.module = module;
        this.prefsManager = prefsManager;
    }

    public static UrlInterceptorFactory create(NetworkModule module, Provider<PrefsManager> prefsManager) {
        return new UrlInterceptorFactory(module, prefsManager);
    }

    @Override
    public UrlInterceptor get() {
        // No PrefsManager is requested until the first get(), so building the factory needs none
        // to exist yet.
        return module.provideUrlInterceptor(prefsManager.get());
    }
}
