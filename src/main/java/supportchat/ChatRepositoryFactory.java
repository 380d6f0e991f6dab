/*
 * Supplies FirebaseChatRepository to the component. create() keeps two providers, one for a
 * SupportChatDataSource typed to MessageResponse and one for ChatPartnerText, and get() resolves
 * both only when a repository is asked for.
 */
package supportchat;

import app.controllers.ChatPartnerText;
import app.controllers.SupportChatDataSource;
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse;
import javax.inject.Provider;
import supportchat.firebase.FirebaseChatRepository;

/**
 * Builds a new FirebaseChatRepository from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ChatRepositoryFactory implements Provider<FirebaseChatRepository> {
    /**
     * Supplies the data source, which is the repository's first constructor argument.
     */
    private final Provider<SupportChatDataSource<MessageResponse>> firebase;
    private final Provider<ChatPartnerText> pathController;

    private ChatRepositoryFactory(Provider<SupportChatDataSource<MessageResponse>> firebase, Provider<ChatPartnerText> pathController) {
        this.firebase = firebase;
        this.pathController = pathController;
    }

    public static ChatRepositoryFactory create(Provider<SupportChatDataSource<MessageResponse>> firebase, Provider<ChatPartnerText> pathController) {
        return new ChatRepositoryFactory(firebase, pathController);
    }

    @Override
    public FirebaseChatRepository get() {
        // Both providers are resolved on every call: the data source first, then the
        // ChatPartnerText from pathController.
        return new FirebaseChatRepository(firebase.get(), pathController.get());
    }
}
