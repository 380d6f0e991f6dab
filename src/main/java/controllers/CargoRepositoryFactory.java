/*
 * Supplies CargoRepository objects to the dependency graph: create() keeps providers of the cargo
 * order API and the preferences, and get() resolves both at call time and passes them to the
 * repository, API first.
 */
package controllers;

import app.controllers.CargoRepository;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import network.api.CargoOrderApi;

/**
 * Builds a new CargoRepository from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class CargoRepositoryFactory implements Provider<CargoRepository> {
    private final Provider<CargoOrderApi> cargoApi;
    private final Provider<PrefsManager> prefsManager;

    private CargoRepositoryFactory(Provider<CargoOrderApi> cargoApi, Provider<PrefsManager> prefsManager) {
        this.cargoApi = cargoApi;
        this.prefsManager = prefsManager;
    }

    public static CargoRepositoryFactory create(Provider<CargoOrderApi> cargoApi, Provider<PrefsManager> prefsManager) {
        return new CargoRepositoryFactory(cargoApi, prefsManager);
    }

    @Override
    public CargoRepository get() {
        // Each get() asks both providers again, so each repository gets whatever their scopes
        // return.
        return new CargoRepository(cargoApi.get(), prefsManager.get());
    }
}
