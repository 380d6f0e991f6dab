/*
 * Takes no dependencies and holds no state; every get() calls the no-argument RxBus constructor,
 * so two calls give two separate bus objects.
 */
package events;

import app.screen.events.RxBus;
import javax.inject.Provider;

/**
 * Builds a new RxBus from its providers on every get(); the component decides whether the result
 * is shared.
 */
public final class RxBusFactory implements Provider<RxBus> {
    private RxBusFactory() {
    }

    public static RxBusFactory create() {
        return new RxBusFactory();
    }

    @Override
    public RxBus get() {
        return new RxBus();
    }
}
