/*
 * Supplies OrderNotifier to the component. create() keeps a Context provider and a
 * ResourceProvider provider, and get() resolves both only when a notifier is requested.
 */
package orders;

import android.content.Context;
import app.orders.OrderNotifier;
import app.resources.ResourceProvider;
import javax.inject.Provider;

/**
 * Builds a new OrderNotifier from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class OrderNotifierFactory implements Provider<OrderNotifier> {
    private final Provider<Context> context;
    private final Provider<ResourceProvider> androidProvider;

    private OrderNotifierFactory(Provider<Context> context, Provider<ResourceProvider> androidProvider) {
        this.context = context;
        this.androidProvider = androidProvider;
    }

    public static OrderNotifierFactory create(Provider<Context> context, Provider<ResourceProvider> androidProvider) {
        return new OrderNotifierFactory(context, androidProvider);
    }

    @Override
    public OrderNotifier get() {
        // Arguments go in constructor order: the Context first, then the ResourceProvider from
        // androidProvider.
        return new OrderNotifier(context.get(), androidProvider.get());
    }
}
