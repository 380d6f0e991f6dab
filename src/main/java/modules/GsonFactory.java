/*
 * Hands out whatever NetworkModule.provideGson returns, with no inputs; both Retrofit factories
 * take a Provider<Gson> that this class fits, and each of their get() calls asks for it again.
 */
package modules;

import app.di2.NetworkModule;
import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Calls NetworkModule.provideGson on every get(); the component decides whether the result is
 * shared.
 */
public final class GsonFactory implements Provider<Gson> {
    private final NetworkModule module;

    private GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return module.provideGson();
    }
}
