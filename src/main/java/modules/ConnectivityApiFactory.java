/*
 * Returns ConnectivityApi objects made by NetworkModule.provideConnectivityApi from a Retrofit
 * fetched at get() time. The factory does not change after create, so one instance can serve any
 * number of get() calls.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.ConnectivityApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideConnectivityApi on every get(); the component decides whether the
 * result is shared.
 */
public final class ConnectivityApiFactory implements Provider<ConnectivityApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private ConnectivityApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ConnectivityApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new ConnectivityApiFactory(module, retrofit);
    }

    @Override
    public ConnectivityApi get() {
        // Nothing is memoized: two calls mean two Retrofit lookups and two module calls.
        return module.provideConnectivityApi(retrofit.get());
    }
}
