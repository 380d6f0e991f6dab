/*
 * Provides StoreSwitchApi from NetworkModule.provideStoreManagementApi, the module method this
 * type is bound to here, using a Retrofit fetched when get() runs; create only records the two
 * references.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.StoreSwitchApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideStoreManagementApi on every get(); the component decides whether the
 * result is shared.
 */
public final class StoreSwitchApiFactory implements Provider<StoreSwitchApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private StoreSwitchApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static StoreSwitchApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new StoreSwitchApiFactory(module, retrofit);
    }

    @Override
    public StoreSwitchApi get() {
        // Both module and Retrofit provider must be non-null by this point, or the call throws
        // NullPointerException.
        return module.provideStoreManagementApi(retrofit.get());
    }
}
