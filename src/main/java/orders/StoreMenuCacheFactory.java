/*
 * No dependencies are needed. create() makes an empty factory, and each get() calls
 * StoreMenuCache's no-argument constructor, so separate calls return distinct cache objects.
 */
package orders;

import app.orders.StoreMenuCache;
import javax.inject.Provider;

/**
 * Builds a new StoreMenuCache from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class StoreMenuCacheFactory implements Provider<StoreMenuCache> {
    private StoreMenuCacheFactory() {
    }

    public static StoreMenuCacheFactory create() {
        return new StoreMenuCacheFactory();
    }

    @Override
    public StoreMenuCache get() {
        return new StoreMenuCache();
    }
}
