/*
 * Supplies PartnerGatewayApi by calling NetworkModule.provideProfileApi, the module method this
 * factory binds to that type, with the Retrofit its provider returns whenever get() runs.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.PartnerGatewayApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideProfileApi on every get(); the component decides whether the result
 * is shared.
 */
public final class PartnerGatewayApiFactory implements Provider<PartnerGatewayApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private PartnerGatewayApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static PartnerGatewayApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new PartnerGatewayApiFactory(module, retrofit);
    }

    @Override
    public PartnerGatewayApi get() {
        // The module, not this class, builds the API; this line only forwards the Retrofit and
        // returns the result as is.
        return module.provideProfileApi(retrofit.get());
    }
}
