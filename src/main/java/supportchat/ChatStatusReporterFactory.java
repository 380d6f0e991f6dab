/*
 * Supplies SupportChatCountriesRepository to the component. create() keeps the SupportChatApi
 * provider, and every get() resolves it and builds a separate repository around the API it
 * returns. Whether two repositories share one API depends on that provider.
 */
package supportchat;

import app.support.chat2.SupportChatApi;
import javax.inject.Provider;
import supportchat.firebase.SupportChatCountriesRepository;

/**
 * Builds a new SupportChatCountriesRepository from its providers on every get(); the component
 * decides whether the result is shared.
 */
public final class ChatStatusReporterFactory implements Provider<SupportChatCountriesRepository> {
    private final Provider<SupportChatApi> service;

    private ChatStatusReporterFactory(Provider<SupportChatApi> service) {
        this.service = service;
    }

    public static ChatStatusReporterFactory create(Provider<SupportChatApi> service) {
        return new ChatStatusReporterFactory(service);
    }

    @Override
    public SupportChatCountriesRepository get() {
        return new SupportChatCountriesRepository(service.get());
    }
}
