/*
 * Supplies TokenAuthenticator objects to the dependency graph: create() keeps providers of a
 * Context, a PrefsManager and an AuthApi, and get() resolves all three at call time and hands them
 * to the constructor in that order.
 */
package auth;

import android.content.Context;
import app.auth.TokenAuthenticator;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.AuthApi;

/**
 * Builds a new TokenAuthenticator from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class TokenAuthenticatorFactory implements Provider<TokenAuthenticator> {
    private final Provider<Context> context;
    private final Provider<PrefsManager> prefsManager;
    /**
     * Supplies the AuthApi, which goes in as the third constructor argument.
     */
    private final Provider<AuthApi> authenticator;

    private TokenAuthenticatorFactory(Provider<Context> context, Provider<PrefsManager> prefsManager, Provider<AuthApi> authenticator) {
        this.context = context;
        this.prefsManager = prefsManager;
        this.authenticator = authenticator;
    }

    public static TokenAuthenticatorFactory create(Provider<Context> context, Provider<PrefsManager> prefsManager, Provider<AuthApi> authenticator) {
        return new TokenAuthenticatorFactory(context, prefsManager, authenticator);
    }

    @Override
    public TokenAuthenticator get() {
        // Nothing is resolved in create(); each provider is asked for its value here, once per
        // get().
        return new TokenAuthenticator(context.get(), prefsManager.get(), authenticator.get());
    }
}
