/*
 * Returns OrdersDao from AppModule.provideThirdDao, feeding it the AppDatabase its provider gives
 * when get() is called. A failure while building the database surfaces from this get(), since the
 * database is resolved inline.
 */
package modules;

import app.di2.AppModule;
import app.orders.dao.OrdersDao;
import com.valvavan.restaurants.persistence.AppDatabase;
import javax.inject.Provider;

/**
 * Calls AppModule.provideThirdDao on every get(); the component decides whether the result is
 * shared.
 */
public final class OrdersDaoFactory implements Provider<OrdersDao> {
    private final AppModule module;
    private final Provider<AppDatabase> database;

    private OrdersDaoFactory(AppModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static OrdersDaoFactory create(AppModule module, Provider<AppDatabase> database) {
        return new OrdersDaoFactory(module, database);
    }

    @Override
    public OrdersDao get() {
        return module.provideThirdDao(database.get());
    }
}
