/*
 * Supplies SaturationOptionsProvider objects built from a ResourceProvider, which get() fetches
 * from its provider at call time rather than at construction; create() stores that provider and
 * nothing else.
 */
package controllers;

import app.controllers.SaturationOptionsProvider;
import app.resources.ResourceProvider;
import javax.inject.Provider;

/**
 * Builds a new SaturationOptionsProvider from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class SaturationOptionsProviderFactory implements Provider<SaturationOptionsProvider> {
    /**
     * Named androidProvider, this holds the ResourceProvider source; it is never null-checked, so
     * a null passed to create() fails only on get().
     */
    private final Provider<ResourceProvider> androidProvider;

    private SaturationOptionsProviderFactory(Provider<ResourceProvider> androidProvider) {
        this.androidProvider = androidProvider;
    }

    public static SaturationOptionsProviderFactory create(Provider<ResourceProvider> androidProvider) {
        return new SaturationOptionsProviderFactory(androidProvider);
    }

    @Override
    public SaturationOptionsProvider get() {
        return new SaturationOptionsProvider(androidProvider.get());
    }
}
