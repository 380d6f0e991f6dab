/*
 * Supplies AppConfigController objects to the dependency graph. create() keeps providers for the
 * config API, the preferences and the URL interceptor; get() resolves each one at call time and
 * passes them to the controller in that order, so whether the controller shares an interceptor
 * with other code depends only on how the component scopes it.
 */
package controllers;

import app.auth.UrlInterceptor;
import app.controllers.AppConfigController;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.AppConfigApi;

/**
 * Builds a new AppConfigController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class AppConfigControllerFactory implements Provider<AppConfigController> {
    private final Provider<AppConfigApi> appConfigApi;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<UrlInterceptor> urlInterceptor;

    /**
     * Private, so create() is the only way to build the factory.
     */
    private AppConfigControllerFactory(Provider<AppConfigApi> appConfigApi, Provider<PrefsManager> prefsManager, Provider<UrlInterceptor> urlInterceptor) {
        this.appConfigApi = appConfigApi;
        this.prefsManager = prefsManager;
        this.urlInterceptor = urlInterceptor;
    }

    public static AppConfigControllerFactory create(Provider<AppConfigApi> appConfigApi, Provider<PrefsManager> prefsManager, Provider<UrlInterceptor> urlInterceptor) {
        return new AppConfigControllerFactory(appConfigApi, prefsManager, urlInterceptor);
    }

    @Override
    public AppConfigController get() {
        return new AppConfigController(appConfigApi.get(), prefsManager.get(), urlInterceptor.get());
    }
}
