/*
 * Returns AppModule.getContext() on each get() with no other input; its type fits the
 * Provider<Context> that DatabaseFactory, PrefsManagerFactory and ResourceProviderFactory take.
 */
package modules;

import android.content.Context;
import app.di2.AppModule;
import javax.inject.Provider;

/**
 * Calls AppModule.getContext on every get(); the component decides whether the result is shared.
 */
public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    private ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return module.getContext();
    }
}
