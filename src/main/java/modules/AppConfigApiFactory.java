/*
 * Produces AppConfigApi by passing a Retrofit, fetched from its provider on each get(), to
 * NetworkModule.provideAppConfigApi; the module instance is fixed at create time and shared by all
 * calls.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.AppConfigApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideAppConfigApi on every get(); the component decides whether the result
 * is shared.
 */
public final class AppConfigApiFactory implements Provider<AppConfigApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private AppConfigApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    /**
     * The Retrofit provider chosen here decides which Retrofit setup the API is built on.
     */
    public static AppConfigApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new AppConfigApiFactory(module, retrofit);
    }

    @Override
    public AppConfigApi get() {
        return module.provideAppConfigApi(retrofit.get());
    }
}
