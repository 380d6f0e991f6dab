/*
 * Creates EmptyController objects through the no-argument constructor; with no dependencies the
 * factory holds no state, and every get() returns a distinct instance.
 */
package controllers;

import app.controllers.EmptyController;
import javax.inject.Provider;

/**
 * Builds a new EmptyController from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class EmptyControllerFactory implements Provider<EmptyController> {
    private EmptyControllerFactory() {
    }

    public static EmptyControllerFactory create() {
        return new EmptyControllerFactory();
    }

    @Override
    public EmptyController get() {
        return new EmptyController();
    }
}
