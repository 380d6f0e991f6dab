/*
 * Supplies ChatPartnerTextProvider to the component. create() keeps providers for the
 * ResourceProvider, SessionManager and PrefsManager, and get() resolves all three at call time, so
 * the factory can exist before those objects do.
 */
package supportchat;

import app.controllers.SessionManager;
import app.resources.ResourceProvider;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import supportchat.firebase.ChatPartnerTextProvider;

/**
 * Builds a new ChatPartnerTextProvider from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ChatPartnerTextProviderFactory implements Provider<ChatPartnerTextProvider> {
    private final Provider<ResourceProvider> androidProvider;
    /**
     * Supplies the SessionManager, which is passed second.
     */
    private final Provider<SessionManager> profileController;
    private final Provider<PrefsManager> prefsManager;

    private ChatPartnerTextProviderFactory(Provider<ResourceProvider> androidProvider, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager) {
        this.androidProvider = androidProvider;
        this.profileController = profileController;
        this.prefsManager = prefsManager;
    }

    public static ChatPartnerTextProviderFactory create(Provider<ResourceProvider> androidProvider, Provider<SessionManager> profileController, Provider<PrefsManager> prefsManager) {
        return new ChatPartnerTextProviderFactory(androidProvider, profileController, prefsManager);
    }

    @Override
    public ChatPartnerTextProvider get() {
        // The order follows the constructor: the ResourceProvider from androidProvider, the
        // SessionManager from profileController, then the PrefsManager. Each is asked once per
        // call.
        return new ChatPartnerTextProvider(androidProvider.get(), profileController.get(), prefsManager.get());
    }
}
