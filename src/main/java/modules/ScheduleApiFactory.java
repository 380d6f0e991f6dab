/*
 * Supplies ScheduleApi through NetworkModule.provideStoreSchedulesApi, handing over the Retrofit
 * its provider returns at each get(); no Retrofit is requested until then.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.ScheduleApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideStoreSchedulesApi on every get(); the component decides whether the
 * result is shared.
 */
public final class ScheduleApiFactory implements Provider<ScheduleApi> {
    private final NetworkModule module;
    /**
     * Any Provider<Retrofit> fits here, for example RetrofitWithAuthFactory or
     * RetrofitWithoutAuthFactory; the one passed to create decides the setup.
     */
    private final Provider<Retrofit> retrofit;

    private ScheduleApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ScheduleApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new ScheduleApiFactory(module, retrofit);
    }

    @Override
    public ScheduleApi get() {
        return module.provideStoreSchedulesApi(retrofit.get());
    }
}
