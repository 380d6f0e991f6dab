/*
 * Creates a DynamicHeaderInterceptor around the PrefsManager its provider returns when get() runs,
 * so building the factory reads no preferences.
 */
package interceptors;

import app.auth.DynamicHeaderInterceptor;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new DynamicHeaderInterceptor from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class DynamicHeaderInterceptorFactory implements Provider<DynamicHeaderInterceptor> {
    private final Provider<PrefsManager> prefsManager;

    private DynamicHeaderInterceptorFactory(Provider<PrefsManager> prefsManager) {
        this.prefsManager = prefsManager;
    }

    /**
     * With the constructor private, this is the only way in; a null provider is stored as is and
     * fails with NullPointerException on get().
     */
    public static DynamicHeaderInterceptorFactory create(Provider<PrefsManager> prefsManager) {
        return new DynamicHeaderInterceptorFactory(prefsManager);
    }

    @Override
    public DynamicHeaderInterceptor get() {
        return new DynamicHeaderInterceptor(prefsManager.get());
    }
}
