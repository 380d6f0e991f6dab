/*
 * Gets a PrefsManager from AppModule.providePrefsManager with the Context its provider returns at
 * get() time. Its Provider<PrefsManager> type matches what DynamicHeaderInterceptorFactory and
 * LoginViewModelFactory take, so one binding can reach both of those consumers.
 */
package modules;

import android.content.Context;
import app.di2.AppModule;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Calls AppModule.providePrefsManager on every get(); the component decides whether the result is
 * shared.
 */
public final class PrefsManagerFactory implements Provider<PrefsManager> {
    private final AppModule module;
    private final Provider<Context> context;

    private PrefsManagerFactory(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static PrefsManagerFactory create(AppModule module, Provider<Context> context) {
        return new PrefsManagerFactory(module, context);
    }

    @Override
    public PrefsManager get() {
        return module.providePrefsManager(context.get());
    }
}
