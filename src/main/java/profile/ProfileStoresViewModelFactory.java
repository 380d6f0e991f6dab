/*
 * Gives the component ProfileStoresViewModel. create() keeps providers for the SessionManager,
 * PrefsManager and ResourceProvider, and get() resolves all three only when a view model is asked
 * for. Every call therefore builds a separate view model with whatever instances those providers
 * return.
 */
package profile;

import app.controllers.SessionManager;
import app.profile.stores.ProfileStoresViewModel;
import app.resources.ResourceProvider;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;

/**
 * Builds a new ProfileStoresViewModel from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ProfileStoresViewModelFactory implements Provider<ProfileStoresViewModel> {
    private final Provider<SessionManager> profileController;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<ResourceProvider> androidProvider;

    private ProfileStoresViewModelFactory(Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager, Provider<ResourceProvider> androidProvider) {
        this.profileController = profileController;
        this.prefsManager = prefsManager;
        this.androidProvider = androidProvider;
    }

    public static ProfileStoresViewModelFactory create(Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager, Provider<ResourceProvider> androidProvider) {
        return new ProfileStoresViewModelFactory(profileController, prefsManager, androidProvider);
    }

    @Override
    public ProfileStoresViewModel get() {
        // Argument order must match the view model's constructor: the SessionManager from
        // profileController, then the PrefsManager, then the ResourceProvider from
        // androidProvider.
        return new ProfileStoresViewModel(profileController.get(), prefsManager.get(), androidProvider.get());
    }
}
