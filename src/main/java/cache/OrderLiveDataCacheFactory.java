/*
 * Supplies OrderLiveDataCache objects to the dependency graph; the cache takes no dependencies, so
 * create() and get() need no arguments and every get() constructs a new cache.
 */
package cache;

import javax.inject.Provider;
import order_cache.OrderLiveDataCache;

/**
 * Builds a new OrderLiveDataCache from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class OrderLiveDataCacheFactory implements Provider<OrderLiveDataCache> {
    private OrderLiveDataCacheFactory() {
    }

    public static OrderLiveDataCacheFactory create() {
        return new OrderLiveDataCacheFactory();
    }

    @Override
    public OrderLiveDataCache get() {
        return new OrderLiveDataCache();
    }
}
