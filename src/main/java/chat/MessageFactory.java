/*
 * Supplies the support chat data source for MessageResponse items. It resolves a database
 * reference provider and two conversion functions, then hands construction to ChatModule.INSTANCE.
 * Both functions take a String and an Object; one returns a single MessageResponse and the other
 * returns a list of them. get() resolves all three dependencies on each call and passes them
 * through provideMessageFactory, which rejects a null result.
 */
package chat;

import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse;

import app.controllers.SupportChatDataSource;

import java.util.List;

import supportchat.firebase.DatabaseReferenceProvider;

import kotlin.jvm.functions.Function2;

public final class MessageFactory implements javax.inject.Provider<SupportChatDataSource<MessageResponse>> {
    private final javax.inject.Provider<DatabaseReferenceProvider> firstProvider;

    private final javax.inject.Provider<Function2<String, Object, MessageResponse>> secondProvider;

    private final javax.inject.Provider<Function2<String, Object, List<MessageResponse>>> thirdProvider;

    public MessageFactory(javax.inject.Provider<DatabaseReferenceProvider> firstProvider,
            javax.inject.Provider<Function2<String, Object, MessageResponse>> secondProvider,
            javax.inject.Provider<Function2<String, Object, List<MessageResponse>>> thirdProvider) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
        this.thirdProvider=thirdProvider;
    }

    public static MessageFactory create(
            javax.inject.Provider<DatabaseReferenceProvider> firstProvider,
            javax.inject.Provider<Function2<String, Object, MessageResponse>> secondProvider,
            javax.inject.Provider<Function2<String, Object, List<MessageResponse>>> thirdProvider) {
        return new MessageFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static SupportChatDataSource<MessageResponse> provideMessageFactory(
            DatabaseReferenceProvider dbProvider,
            Function2<String, Object, MessageResponse> messageProvider,
            Function2<String, Object, List<MessageResponse>> listProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null data source.
        return dagger.internal.Preconditions.checkNotNull(ChatModule.INSTANCE.provideMessageFactory(dbProvider, messageProvider, listProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SupportChatDataSource<MessageResponse> get() {
        // The providers are read in declaration order, and nothing is cached, so every call
        // reaches the module again.
        return provideMessageFactory(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
