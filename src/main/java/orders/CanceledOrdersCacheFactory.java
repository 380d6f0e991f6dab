/*
 * Holds no providers because CanceledOrdersCache has a no-argument constructor. create() returns
 * an empty factory, and each get() calls new, so separate calls give distinct cache objects.
 */
package orders;

import app.orders.CanceledOrdersCache;
import javax.inject.Provider;

/**
 * Builds a new CanceledOrdersCache from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class CanceledOrdersCacheFactory implements Provider<CanceledOrdersCache> {
    private CanceledOrdersCacheFactory() {
    }

    public static CanceledOrdersCacheFactory create() {
        return new CanceledOrdersCacheFactory();
    }

    @Override
    public CanceledOrdersCache get() {
        return new CanceledOrdersCache();
    }
}
