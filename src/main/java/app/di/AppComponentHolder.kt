package app.di

import app.di2.AppModule
import com.valvavan.restaurants.ValvavanApplication

/**
 * Holds the app's dependency graph: built once from the application, handed to every screen.
 */
object AppComponentHolder {

    private var appComponent: AppComponent? = null

    @JvmStatic
    fun initialize() {
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder().appModule(AppModule(ValvavanApplication.get())).build()
        }
    }

    @JvmStatic
    fun appComponent(): AppComponent {
        initialize()
        return appComponent!!
    }
}
