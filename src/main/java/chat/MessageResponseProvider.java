/*
 * Provides the module's single-message function, which maps a String and an Object to one
 * MessageResponse. get() forwards to provideMessage, which rejects a null result from ChatModule.
 */
package chat;

import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse;

import kotlin.jvm.functions.Function2;

public final class MessageResponseProvider implements javax.inject.Provider<Function2<String, Object, MessageResponse>> {

    public static MessageResponseProvider create() {
        return InstanceHolder.instance;
    }

    public static Function2<String, Object, MessageResponse> provideMessage() {
        return dagger.internal.Preconditions.checkNotNull(ChatModule.INSTANCE.provideMessage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Function2<String, Object, MessageResponse> get() {
        return provideMessage();
    }

    /**
     * The instance is created the first time create() touches this holder, and class
     * initialisation guarantees there is only one.
     */
    private static final class InstanceHolder {
        private static final MessageResponseProvider instance = new MessageResponseProvider();
    }
}
