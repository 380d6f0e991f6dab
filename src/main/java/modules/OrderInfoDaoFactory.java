/*
 * Hands out OrderInfoDao from AppModule.provideFirstDao, given the AppDatabase its provider
 * returns when get() runs. The DAO is tied to whatever database that call yields; it is one shared
 * database only if the provider returns the same instance each time.
 */
package modules;

import app.di2.AppModule;
import app.orders.dao.OrderInfoDao;
import com.valvavan.restaurants.persistence.AppDatabase;
import javax.inject.Provider;

/**
 * Calls AppModule.provideFirstDao on every get(); the component decides whether the result is
 * shared.
 */
public final class OrderInfoDaoFactory implements Provider<OrderInfoDao> {
    private final AppModule module;
    private final Provider<AppDatabase> database;

    private OrderInfoDaoFactory(AppModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static OrderInfoDaoFactory create(AppModule module, Provider<AppDatabase> database) {
        return new OrderInfoDaoFactory(module, database);
    }

    @Override
    public OrderInfoDao get() {
        return module.provideFirstDao(database.get());
    }
}
