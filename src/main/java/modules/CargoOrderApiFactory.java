/*
 * Supplies CargoOrderApi through NetworkModule.provideCargoApi, giving it the Retrofit the
 * provider returns at the moment get() is called; create only stores references and calls neither.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.CargoOrderApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideCargoApi on every get(); the component decides whether the result is
 * shared.
 */
public final class CargoOrderApiFactory implements Provider<CargoOrderApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private CargoOrderApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static CargoOrderApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new CargoOrderApiFactory(module, retrofit);
    }

    @Override
    public CargoOrderApi get() {
        // A null module or provider passed to create fails here with NullPointerException, not
        // earlier.
        return module.provideCargoApi(retrofit.get());
    }
}
