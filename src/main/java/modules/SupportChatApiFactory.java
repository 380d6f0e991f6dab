/*
 * Resolves SupportChatApi by giving NetworkModule.provideSupportChatApi the Retrofit its provider
 * supplies at each get(), keeping SupportApi and SupportChatApi as separate bindings even if both
 * use one Retrofit.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.SupportChatApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideSupportChatApi on every get(); the component decides whether the
 * result is shared.
 */
public final class SupportChatApiFactory implements Provider<SupportChatApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private SupportChatApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    /**
     * The private constructor makes this the single entry point; the arguments are kept as given.
     */
    public static SupportChatApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new SupportChatApiFactory(module, retrofit);
    }

    @Override
    public SupportChatApi get() {
        return module.provideSupportChatApi(retrofit.get());
    }
}
