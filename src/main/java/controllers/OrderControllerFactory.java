/*
 * Wraps a single OrderApi provider and, on each get(), resolves it and hands the result to a new
 * OrderController; the private constructor leaves create() as the only way to obtain a factory.
 */
package controllers;

import app.controllers.OrderController;
import javax.inject.Provider;
import network.api.OrderApi;

/**
 * Builds a new OrderController from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class OrderControllerFactory implements Provider<OrderController> {
    private final Provider<OrderApi> orderApi;

    private OrderControllerFactory(Provider<OrderApi> orderApi) {
        this.orderApi = orderApi;
    }

    public static OrderControllerFactory create(Provider<OrderApi> orderApi) {
        return new OrderControllerFactory(orderApi);
    }

    @Override
    public OrderController get() {
        return new OrderController(orderApi.get());
    }
}
