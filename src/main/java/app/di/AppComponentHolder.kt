/*
 * Keeps three lazily filled fields: the root AppComponent, a ServiceInjector built from it by
 * start(), and a ScreenComponent combining both. The accessors build whatever is missing, and stop
 * and release clear the inner two.
 */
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
        // Only the first call builds the graph; later calls share it.
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder().appModule(AppModule(ValvavanApplication.get())).build()
        }
    }

    @JvmStatic
    fun appComponent(): AppComponent {
        initialize()
        return appComponent!!
    }

    private var serviceInjector: ServiceInjector? = null

    private var screenComponent: ScreenComponent? = null

    /**
     * Builds the graph of Kanban, its order lists, the profile and the services, unless one is
     * running; Kanban starts it and stops it when it finishes.
     */
    @JvmStatic
    fun start() {
        if (serviceInjector == null) {
            serviceInjector = AppComponentGraph.builder().module(appComponent()).build()
        }
    }

    @JvmStatic
    fun stop() {
        // Cleared before release, so the next component() builds a new injector and a screen
        // component that delegates to it rather than to this one.
        serviceInjector = null
        release()
    }

    @JvmStatic
    internal fun component(): ScreenComponent {
        // start() guarantees serviceInjector is set before the !! below.
        start()
        if (screenComponent == null) {
            screenComponent = ScreenComponent(appComponent(), serviceInjector!!)
        }
        return screenComponent!!
    }

    internal val component: ScreenComponent
        /**
         * Named currentComponent for Java, because the default getter name getComponent would
         * clash with the function below.
         */
        @JvmName("currentComponent") get() = component()

    @JvmStatic
    internal fun getComponent() = component()

    @JvmStatic
    internal fun mainComponent() = component()

    @JvmStatic
    internal fun ordersComponent() = component()

    /** Drops the screen component, so the next screen gets fresh view models; the root graph stays. */
    @JvmStatic
    fun release() {
        screenComponent = null
    }

    @JvmStatic
    fun releaseComponent() = release()

    @JvmStatic
    fun clear() = release()

    @JvmStatic
    fun releaseMainComponent() = release()
}
