/*
 * Hands the component a WidgetMessageMapper. create() keeps the Gson provider, and each get()
 * resolves it and passes the Gson to a new mapper. Mappers built by separate calls share a Gson
 * only if that provider returns the same one.
 */
package supportchat;

import com.google.gson.Gson;
import javax.inject.Provider;
import supportchat.firebase.WidgetMessageMapper;

/**
 * Builds a new WidgetMessageMapper from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ChatMessageFormatterFactory implements Provider<WidgetMessageMapper> {
    private final Provider<Gson> gson;

    private ChatMessageFormatterFactory(Provider<Gson> gson) {
        this.gson = gson;
    }

    public static ChatMessageFormatterFactory create(Provider<Gson> gson) {
        return new ChatMessageFormatterFactory(gson);
    }

    @Override
    public WidgetMessageMapper get() {
        return new WidgetMessageMapper(gson.get());
    }
}
