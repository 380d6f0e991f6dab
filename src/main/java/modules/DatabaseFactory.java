/*
 * Builds AppDatabase through AppModule.provideDatabase with a Context pulled from its provider
 * when get() runs. The DAO factories take a Provider<AppDatabase>, which this class can fill, and
 * each DAO get() then calls it again.
 */
package modules;

import android.content.Context;
import app.di2.AppModule;
import com.valvavan.restaurants.persistence.AppDatabase;
import javax.inject.Provider;

/**
 * Calls AppModule.provideDatabase on every get(); the component decides whether the result is
 * shared.
 */
public final class DatabaseFactory implements Provider<AppDatabase> {
    private final AppModule module;
    private final Provider<Context> context;

    private DatabaseFactory(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static DatabaseFactory create(AppModule module, Provider<Context> context) {
        return new DatabaseFactory(module, context);
    }

    @Override
    public AppDatabase get() {
        return module.provideDatabase(context.get());
    }
}
