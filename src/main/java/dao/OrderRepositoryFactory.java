/*
 * Brings together three DAO providers, for orders, order info and order status, and turns them
 * into an OrderRepository on every get(). Nothing is resolved in create(), so the DAOs are
 * obtained only when a repository is requested.
 */
package dao;

import app.orders.dao.OrderInfoDao;
import app.orders.dao.OrderRepository;
import app.orders.dao.OrderStatusDao;
import app.orders.dao.OrdersDao;
import javax.inject.Provider;

/**
 * Builds a new OrderRepository from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class OrderRepositoryFactory implements Provider<OrderRepository> {
    private final Provider<OrdersDao> ordersDao;
    private final Provider<OrderInfoDao> orderInfoDao;
    private final Provider<OrderStatusDao> orderStatusDao;

    private OrderRepositoryFactory(Provider<OrdersDao> ordersDao, Provider<OrderInfoDao> orderInfoDao, Provider<OrderStatusDao> orderStatusDao) {
        this.ordersDao = ordersDao;
        this.orderInfoDao = orderInfoDao;
        this.orderStatusDao = orderStatusDao;
    }

    public static OrderRepositoryFactory create(Provider<OrdersDao> ordersDao, Provider<OrderInfoDao> orderInfoDao, Provider<OrderStatusDao> orderStatusDao) {
        return new OrderRepositoryFactory(ordersDao, orderInfoDao, orderStatusDao);
    }

    @Override
    public OrderRepository get() {
        // The three DAO types differ, so the compiler checks the argument order; the orders DAO is
        // resolved first and the status DAO last.
        return new OrderRepository(ordersDao.get(), orderInfoDao.get(), orderStatusDao.get());
    }
}
