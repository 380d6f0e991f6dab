/*
 * Supplies LoginViewModel instances built from four dependencies, each resolved from its provider
 * only when get() is called. The factory holds just the providers, so it can be created before any
 * dependency exists, and every get() calls all four providers again.
 */
package login;

import app.controllers.AppConfigController;
import app.controllers.SessionManager;
import app.resources.ResourceProvider;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import login.LoginViewModel;

/**
 * Builds a new LoginViewModel from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class LoginViewModelFactory implements Provider<LoginViewModel> {
    private final Provider<AppConfigController> appConfigController;
    private final Provider<SessionManager> profileController;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<ResourceProvider> androidProvider;

    private LoginViewModelFactory(Provider<AppConfigController> appConfigController, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager, Provider<ResourceProvider> androidProvider) {
        this.appConfigController = appConfigController;
        this.profileController = profileController;
        this.prefsManager = prefsManager;
        this.androidProvider = androidProvider;
    }

    /**
     * Sole way to build the factory, since the constructor is private; the arguments are stored
     * unchecked, so a null provider surfaces as a NullPointerException on get().
     */
    public static LoginViewModelFactory create(Provider<AppConfigController> appConfigController, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager, Provider<ResourceProvider> androidProvider) {
        return new LoginViewModelFactory(appConfigController, profileController, prefsManager, androidProvider);
    }

    @Override
    public LoginViewModel get() {
        // Java evaluates the arguments left to right, so the providers are called in the order
        // appConfigController, profileController, prefsManager, androidProvider.
        return new LoginViewModel(appConfigController.get(), profileController.get(), prefsManager.get(), androidProvider.get());
    }
}
