/*
 * Lets the component get a SupportChatApi from NetworkModule without calling the module itself.
 * create() stores the module and the Retrofit provider, and get() asks that provider for a
 * Retrofit only when an API is wanted.
 */
package modules;

import app.di2.NetworkModule;
import app.support.chat2.SupportChatApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideSupportChatBubbleApi on every get(); the component decides whether
 * the result is shared.
 */
public final class SupportChatBubbleApiFactory implements Provider<SupportChatApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private SupportChatBubbleApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static SupportChatBubbleApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new SupportChatBubbleApiFactory(module, retrofit);
    }

    @Override
    public SupportChatApi get() {
        // Retrofit is resolved on each call, never when create() runs.
        return module.provideSupportChatBubbleApi(retrofit.get());
    }
}
