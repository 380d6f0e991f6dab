/*
 * Turns a StoreSwitchApi provider, kept in the storeManagementApi field, into a new
 * StoreManagementController on each get(). create() stores the provider without calling or
 * checking it, so any failure to supply the API appears only when get() runs.
 */
package controllers;

import app.controllers.StoreManagementController;
import javax.inject.Provider;
import network.api.StoreSwitchApi;

/**
 * Builds a new StoreManagementController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreManagementControllerFactory implements Provider<StoreManagementController> {
    private final Provider<StoreSwitchApi> storeManagementApi;

    private StoreManagementControllerFactory(Provider<StoreSwitchApi> storeManagementApi) {
        this.storeManagementApi = storeManagementApi;
    }

    public static StoreManagementControllerFactory create(Provider<StoreSwitchApi> storeManagementApi) {
        return new StoreManagementControllerFactory(storeManagementApi);
    }

    @Override
    public StoreManagementController get() {
        return new StoreManagementController(storeManagementApi.get());
    }
}
