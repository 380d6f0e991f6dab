/*
 * Maps a Retrofit to a StoreMenuApi via NetworkModule.provideStoreMenuApi; each get() asks the
 * Retrofit provider afresh, so a provider returning one shared Retrofit yields APIs built on it.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.StoreMenuApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideStoreMenuApi on every get(); the component decides whether the result
 * is shared.
 */
public final class StoreMenuApiFactory implements Provider<StoreMenuApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private StoreMenuApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static StoreMenuApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new StoreMenuApiFactory(module, retrofit);
    }

    @Override
    public StoreMenuApi get() {
        // There is no null check, so a null from the module is passed straight through to the
        // caller.
        return module.provideStoreMenuApi(retrofit.get());
    }
}
