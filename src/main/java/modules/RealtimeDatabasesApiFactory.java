/*
 * Supplies RealtimeDatabasesApi by passing the Retrofit from its provider, fetched anew on each
 * get(), to NetworkModule.provideRealtimeDataBaseApi; the factory's two final fields are its whole
 * state.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.RealtimeDatabasesApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideRealtimeDataBaseApi on every get(); the component decides whether the
 * result is shared.
 */
public final class RealtimeDatabasesApiFactory implements Provider<RealtimeDatabasesApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private RealtimeDatabasesApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static RealtimeDatabasesApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new RealtimeDatabasesApiFactory(module, retrofit);
    }

    @Override
    public RealtimeDatabasesApi get() {
        // Errors from the provider or the module surface here, at first use, not when the factory
        // is created.
        return module.provideRealtimeDataBaseApi(retrofit.get());
    }
}
