/*
 * Creates SupportApi through NetworkModule.provideSupportApi with a Retrofit pulled from its
 * provider per get(); the factory holds no mutable state of its own, so concurrent get() calls
 * share nothing here.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.SupportApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideSupportApi on every get(); the component decides whether the result
 * is shared.
 */
public final class SupportApiFactory implements Provider<SupportApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private SupportApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static SupportApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new SupportApiFactory(module, retrofit);
    }

    @Override
    public SupportApi get() {
        // Each call repeats the Retrofit lookup and the module call.
        return module.provideSupportApi(retrofit.get());
    }
}
