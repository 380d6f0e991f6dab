/*
 * Supplies SupportChatRepository to the component. create() keeps the SupportChatApi provider, and
 * each get() resolves it and wraps the API in a new repository, so the API itself is only obtained
 * when a repository is asked for.
 */
package supportchat;

import app.support.chat2.SupportChatApi;
import javax.inject.Provider;
import supportchat.firebase.SupportChatRepository;

/**
 * Builds a new SupportChatRepository from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ChatPresenceTrackerFactory implements Provider<SupportChatRepository> {
    private final Provider<SupportChatApi> service;

    private ChatPresenceTrackerFactory(Provider<SupportChatApi> service) {
        this.service = service;
    }

    public static ChatPresenceTrackerFactory create(Provider<SupportChatApi> service) {
        return new ChatPresenceTrackerFactory(service);
    }

    @Override
    public SupportChatRepository get() {
        return new SupportChatRepository(service.get());
    }
}
