/*
 * Builds ArticleEventSender objects, the type its Provider declares, from a ResourceProvider and
 * an RxBus, resolved in that order at each get(), even though the class name suggests another
 * type. create() stores both providers without calling them, so nothing is built until get().
 */
package controllers;

import app.controllers.ArticleEventSender;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import javax.inject.Provider;

/**
 * Builds a new ArticleEventSender (the graph's store state controller binding) from its providers
 * on every get(); the component decides whether the result is shared.
 */
public final class StoreStateControllerFactory implements Provider<ArticleEventSender> {
    private final Provider<ResourceProvider> androidProvider;
    private final Provider<RxBus> rxBus;

    private StoreStateControllerFactory(Provider<ResourceProvider> androidProvider, Provider<RxBus> rxBus) {
        this.androidProvider = androidProvider;
        this.rxBus = rxBus;
    }

    public static StoreStateControllerFactory create(Provider<ResourceProvider> androidProvider, Provider<RxBus> rxBus) {
        return new StoreStateControllerFactory(androidProvider, rxBus);
    }

    @Override
    public ArticleEventSender get() {
        return new ArticleEventSender(androidProvider.get(), rxBus.get());
    }
}
