/*
 * Obtains a ResourceProvider from AppModule.provideResourceResolver, passing a Context taken from
 * its provider when get() is called. The type matches LoginViewModelFactory's
 * Provider<ResourceProvider> parameter, which that class stores as androidProvider.
 */
package modules;

import android.content.Context;
import app.di2.AppModule;
import app.resources.ResourceProvider;
import javax.inject.Provider;

/**
 * Calls AppModule.provideResourceResolver on every get(); the component decides whether the result
 * is shared.
 */
public final class ResourceProviderFactory implements Provider<ResourceProvider> {
    private final AppModule module;
    private final Provider<Context> context;

    private ResourceProviderFactory(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static ResourceProviderFactory create(AppModule module, Provider<Context> context) {
        return new ResourceProviderFactory(module, context);
    }

    @Override
    public ResourceProvider get() {
        // The Context is looked up again on every call.
        return module.provideResourceResolver(context.get());
    }
}
