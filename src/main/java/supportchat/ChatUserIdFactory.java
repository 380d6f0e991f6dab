/*
 * Supplies a RealtimeDataBasePreferenceStore to the injection graph by wrapping a PrefsManager
 * drawn from the provider given to create(), which is the only way to build the factory.
 */
package supportchat;

import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import supportchat.firebase.RealtimeDataBasePreferenceStore;

/**
 * Builds a new RealtimeDataBasePreferenceStore from its providers on every get(); the component
 * decides whether the result is shared.
 */
public final class ChatUserIdFactory implements Provider<RealtimeDataBasePreferenceStore> {
    private final Provider<PrefsManager> prefsManager;

    private ChatUserIdFactory(Provider<PrefsManager> prefsManager) {
        this.prefsManager = prefsManager;
    }

    public static ChatUserIdFactory create(Provider<PrefsManager> prefsManager) {
        return new ChatUserIdFactory(prefsManager);
    }

    @Override
    public RealtimeDataBasePreferenceStore get() {
        // The PrefsManager provider is asked anew on each call, so whether stores share one
        // manager depends on that provider's scoping.
        return new RealtimeDataBasePreferenceStore(prefsManager.get());
    }
}
