/*
 * Builds app-wide objects by hand: a Context-backed ResourceProvider, the Room database, the three
 * order DAOs read from it, and a PrefsManager. getContext() supplies the application as the
 * Context the other providers take, and each DAO provider needs a database from provideDatabase
 * first.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.valvavan.restaurants.ValvavanApplication
import com.valvavan.restaurants.persistence.AppDatabase
import com.valvavan.restaurants.preferences.PrefsManager
import app.orders.dao.OrderInfoDao
import app.orders.dao.OrderStatusDao
import app.orders.dao.OrdersDao
import app.resources.ResourceProvider

class AppModule(private val app: ValvavanApplication) {

    /**
     * Forwards each lookup to the wrapped Context; the * spreads args into Android's vararg
     * formatter, so a string "%1$d items" with args (3) gives "3 items".
     */
    private class ContextResources(
        private val context: Context,
    ) : ResourceProvider {

        override fun getString(
            resId: Int,
            vararg args: Any,
        ): String = context.getString(resId, *args)

        override fun getPlural(
            resId: Int,
            quantity: Int,
            params: Any?,
        ): String = context.resources.getQuantityString(resId, quantity, params)
        override fun getStringArray(
            resId: Int,
            vararg args: Any,
        ): Array<String> = context.resources.getStringArray(resId)
    }

    fun provideResourceResolver(context: Context): ResourceProvider = ContextResources(context)

    fun getContext(): Context = app

    /**
     * Every call builds a new database object; with no migration for the stored schema version,
     * Room drops and recreates the tables, so stored data is lost.
     */
    fun provideDatabase(context: Context): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "example-partners-db",
    )
        .fallbackToDestructiveMigration()
        .build()

    fun provideFirstDao(database: AppDatabase): OrderInfoDao = database.orderInfoDao()

    fun provideSecondDao(database: AppDatabase): OrderStatusDao = database.orderStatusDao()

    fun provideThirdDao(database: AppDatabase): OrdersDao = database.ordersDao()

    fun providePrefsManager(context: Context): PrefsManager {
        // Return the preferences manager instance
        return PrefsManager(context)
    }
}
