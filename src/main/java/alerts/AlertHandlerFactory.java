/*
 * A javax.inject Provider that can only be built through create(), since the constructor is
 * private. Each get() reads the ResourceProvider provider once and passes that value into a new
 * handler, so that provider's scoping decides whether handlers share resources.
 */
package alerts;

import app.orders.DispersionAlertHandler;
import app.resources.ResourceProvider;
import javax.inject.Provider;

/**
 * Builds a new DispersionAlertHandler from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class AlertHandlerFactory implements Provider<DispersionAlertHandler> {
    private final Provider<ResourceProvider> androidProvider;

    private AlertHandlerFactory(Provider<ResourceProvider> androidProvider) {
        this.androidProvider = androidProvider;
    }

    public static AlertHandlerFactory create(Provider<ResourceProvider> androidProvider) {
        return new AlertHandlerFactory(androidProvider);
    }

    @Override
    public DispersionAlertHandler get() {
        return new DispersionAlertHandler(androidProvider.get());
    }
}
