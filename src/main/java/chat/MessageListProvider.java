/*
 * Exposes the module's list-building function as a provider. The class keeps no state, so create()
 * hands out one shared instance. get() asks ChatModule on every call and throws a
 * NullPointerException if the module returns null.
 */
package chat;

import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MessageListProvider implements javax.inject.Provider<Function2<String, Object, List<MessageResponse>>> {
    public static MessageListProvider create() {
        return InstanceHolder.instance;
    }

    public static Function2<String, Object, List<MessageResponse>> provideMessageList() {
        return dagger.internal.Preconditions.checkNotNull(ChatModule.INSTANCE.provideMessageList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Function2<String, Object, List<MessageResponse>> get() {
        return provideMessageList();
    }

    /**
     * Holder class idiom: the shared instance is built on the first call to create(). Class
     * initialisation makes that thread-safe without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MessageListProvider instance = new MessageListProvider();
    }
}
