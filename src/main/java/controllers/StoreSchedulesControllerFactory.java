/*
 * Resolves a ScheduleApi provider, kept as storeSchedulesApi, whenever get() is called and wraps
 * the API in a new StoreSchedulesController; create() holds the provider without calling it, and
 * the private constructor makes create() the only entry point.
 */
package controllers;

import app.controllers.StoreSchedulesController;
import javax.inject.Provider;
import network.api.ScheduleApi;

/**
 * Builds a new StoreSchedulesController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreSchedulesControllerFactory implements Provider<StoreSchedulesController> {
    private final Provider<ScheduleApi> storeSchedulesApi;

    private StoreSchedulesControllerFactory(Provider<ScheduleApi> storeSchedulesApi) {
        this.storeSchedulesApi = storeSchedulesApi;
    }

    public static StoreSchedulesControllerFactory create(Provider<ScheduleApi> storeSchedulesApi) {
        return new StoreSchedulesControllerFactory(storeSchedulesApi);
    }

    @Override
    public StoreSchedulesController get() {
        return new StoreSchedulesController(storeSchedulesApi.get());
    }
}
