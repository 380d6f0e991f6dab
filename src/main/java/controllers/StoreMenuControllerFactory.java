/*
 * Combines a StoreMenuApi provider and a StoreMenuCache provider into a StoreMenuController on
 * each get(), resolving the API first and the cache second. The factory holds nothing beyond those
 * two references and can be obtained only through create().
 */
package controllers;

import app.controllers.StoreMenuController;
import app.orders.StoreMenuCache;
import javax.inject.Provider;
import network.api.StoreMenuApi;

/**
 * Builds a new StoreMenuController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreMenuControllerFactory implements Provider<StoreMenuController> {
    private final Provider<StoreMenuApi> storeMenuApi;
    /**
     * storeMenuManager is the StoreMenuCache provider, passed as the controller's second argument.
     */
    private final Provider<StoreMenuCache> storeMenuManager;

    private StoreMenuControllerFactory(Provider<StoreMenuApi> storeMenuApi, Provider<StoreMenuCache> storeMenuManager) {
        this.storeMenuApi = storeMenuApi;
        this.storeMenuManager = storeMenuManager;
    }

    public static StoreMenuControllerFactory create(Provider<StoreMenuApi> storeMenuApi, Provider<StoreMenuCache> storeMenuManager) {
        return new StoreMenuControllerFactory(storeMenuApi, storeMenuManager);
    }

    @Override
    public StoreMenuController get() {
        return new StoreMenuController(storeMenuApi.get(), storeMenuManager.get());
    }
}
