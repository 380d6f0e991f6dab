/*
 * Needs only an Android Context: get() asks the context provider for it and constructs a
 * SystemAlertsController, so every call yields a new controller bound to whatever Context the
 * provider returns at that moment. create() stores the provider unchecked.
 */
package controllers;

import android.content.Context;
import app.controllers.SystemAlertsController;
import javax.inject.Provider;

/**
 * Builds a new SystemAlertsController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class SystemAlertsControllerFactory implements Provider<SystemAlertsController> {
    private final Provider<Context> context;

    private SystemAlertsControllerFactory(Provider<Context> context) {
        this.context = context;
    }

    public static SystemAlertsControllerFactory create(Provider<Context> context) {
        return new SystemAlertsControllerFactory(context);
    }

    @Override
    public SystemAlertsController get() {
        return new SystemAlertsController(context.get());
    }
}
