/*
 * Obtains OrderStatusDao via AppModule.provideSecondDao with an AppDatabase fetched from its
 * provider at each get(). Like the other two DAO factories it resolves the database lazily, so
 * creating the factory requests no database from its provider.
 */
package modules;

import app.di2.AppModule;
import app.orders.dao.OrderStatusDao;
import com.valvavan.restaurants.persistence.AppDatabase;
import javax.inject.Provider;

/**
 * Calls AppModule.provideSecondDao on every get(); the component decides whether the result is
 * shared.
 */
public final class OrderStatusDaoFactory implements Provider<OrderStatusDao> {
    private final AppModule module;
    private final Provider<AppDatabase> database;

    private OrderStatusDaoFactory(AppModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static OrderStatusDaoFactory create(AppModule module, Provider<AppDatabase> database) {
        return new OrderStatusDaoFactory(module, database);
    }

    @Override
    public OrderStatusDao get() {
        return module.provideSecondDao(database.get());
    }
}
