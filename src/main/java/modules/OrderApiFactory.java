/*
 * Gives out OrderApi built by NetworkModule.provideOrderApi from a Retrofit looked up on every
 * get(); the factory keeps no result, only the module and the provider.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.OrderApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideOrderApi on every get(); the component decides whether the result is
 * shared.
 */
public final class OrderApiFactory implements Provider<OrderApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private OrderApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static OrderApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new OrderApiFactory(module, retrofit);
    }

    @Override
    public OrderApi get() {
        // The Retrofit is requested first, as an argument; if that lookup throws, the module is
        // never reached.
        return module.provideOrderApi(retrofit.get());
    }
}
