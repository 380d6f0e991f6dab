/*
 * Supplies the chat's RealtimeDataBaseRepository to the injection graph. The repository is
 * assembled from a preference controller and a realtime-databases API, each taken from its own
 * provider. The static create() is the only way to build the factory; it keeps both providers
 * unchanged and reads them only inside get().
 */
package supportchat;

import app.controllers.RealtimeDataBasePreferenceController;
import javax.inject.Provider;
import network.api.RealtimeDatabasesApi;
import supportchat.firebase.RealtimeDataBaseRepository;

/**
 * Builds a new RealtimeDataBaseRepository from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ChatSubscriptionManagerFactory implements Provider<RealtimeDataBaseRepository> {
    private final Provider<RealtimeDataBasePreferenceController> realtimeDataBasePreferenceController;
    private final Provider<RealtimeDatabasesApi> realtimeDataBaseService;

    private ChatSubscriptionManagerFactory(Provider<RealtimeDataBasePreferenceController> realtimeDataBasePreferenceController, Provider<RealtimeDatabasesApi> realtimeDataBaseService) {
        this.realtimeDataBasePreferenceController = realtimeDataBasePreferenceController;
        this.realtimeDataBaseService = realtimeDataBaseService;
    }

    public static ChatSubscriptionManagerFactory create(Provider<RealtimeDataBasePreferenceController> realtimeDataBasePreferenceController, Provider<RealtimeDatabasesApi> realtimeDataBaseService) {
        return new ChatSubscriptionManagerFactory(realtimeDataBasePreferenceController, realtimeDataBaseService);
    }

    @Override
    public RealtimeDataBaseRepository get() {
        // The providers are asked in argument order, controller first, and both are asked again on
        // every call, so whether repositories share their parts depends on how those providers
        // scope them.
        return new RealtimeDataBaseRepository(realtimeDataBasePreferenceController.get(), realtimeDataBaseService.get());
    }
}
