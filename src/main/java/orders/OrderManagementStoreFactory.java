/*
 * Has no dependencies to hold. create() returns a stateless factory, and get() calls
 * OrderManagementStore's no-argument constructor, so two calls give two different stores.
 */
package orders;

import app.orders.OrderManagementStore;
import javax.inject.Provider;

/**
 * Builds a new OrderManagementStore from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class OrderManagementStoreFactory implements Provider<OrderManagementStore> {
    private OrderManagementStoreFactory() {
    }

    public static OrderManagementStoreFactory create() {
        return new OrderManagementStoreFactory();
    }

    @Override
    public OrderManagementStore get() {
        return new OrderManagementStore();
    }
}
