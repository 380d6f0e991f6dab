/*
 * Yields the AuthApi that NetworkModule.provideAuthenticatorApi builds from a Retrofit obtained
 * through the stored provider at each get(). Nothing is cached here, so repeated get() calls
 * repeat the module call.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.AuthApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideAuthenticatorApi on every get(); the component decides whether the
 * result is shared.
 */
public final class AuthenticatorApiFactory implements Provider<AuthApi> {
    private final NetworkModule module;
    /**
     * Held as a provider, so no Retrofit is requested until get() runs.
     */
    private final Provider<Retrofit> retrofit;

    private AuthenticatorApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static AuthenticatorApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new AuthenticatorApiFactory(module, retrofit);
    }

    @Override
    public AuthApi get() {
        return module.provideAuthenticatorApi(retrofit.get());
    }
}
