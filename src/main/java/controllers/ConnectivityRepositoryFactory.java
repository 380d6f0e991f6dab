/*
 * Keeps two providers, one for the connectivity API and one for the SessionManager, and turns them
 * into a ConnectivityRepository each time get() is called; instances come only from the static
 * create(), since the constructor is private.
 */
package controllers;

import app.controllers.ConnectivityRepository;
import app.controllers.SessionManager;
import javax.inject.Provider;
import network.api.ConnectivityApi;

/**
 * Builds a new ConnectivityRepository from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class ConnectivityRepositoryFactory implements Provider<ConnectivityRepository> {
    private final Provider<ConnectivityApi> connectivityApi;
    private final Provider<SessionManager> profileController;

    private ConnectivityRepositoryFactory(Provider<ConnectivityApi> connectivityApi, Provider<SessionManager> profileController) {
        this.connectivityApi = connectivityApi;
        this.profileController = profileController;
    }

    public static ConnectivityRepositoryFactory create(Provider<ConnectivityApi> connectivityApi, Provider<SessionManager> profileController) {
        return new ConnectivityRepositoryFactory(connectivityApi, profileController);
    }

    @Override
    public ConnectivityRepository get() {
        // Java evaluates the arguments left to right, so the connectivity API is resolved before
        // the SessionManager; their types differ, so a swapped order would not compile.
        return new ConnectivityRepository(connectivityApi.get(), profileController.get());
    }
}
