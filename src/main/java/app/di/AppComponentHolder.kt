package app.di

import app.di2.AppModule
import com.valvavan.restaurants.ValvavanApplication

/**
 * Holds the app's dependency graph: built once from the application, handed to every screen.
 */
object AppComponentHolder {

    private var appComponent: AppComponent? = null

    /**
     * The orders session: the board, its lists, its services and its dialogs share this graph's
     * view models from start() until stop().
     */
    private var serviceInjector: ServiceInjector? = null

    private var screenComponent: ScreenComponent? = null

    private val dialogTracker = DialogTracker()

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

    /**
     * Opens a new orders session; the screen component is rebuilt over it on the next call.
     */
    @JvmStatic
    fun start() {
        serviceInjector = AppComponentGraph.builder().module(appComponent()).build()
        screenComponent = null
    }

    /**
     * Closes the orders session; the next injection opens a new one.
     */
    @JvmStatic
    fun stop() {
        serviceInjector = null
        screenComponent = null
    }

    @JvmStatic
    internal fun component(): ScreenComponent {
        if (serviceInjector == null) {
            start()
        }
        return screenComponent ?: ScreenComponent(appComponent(), serviceInjector!!, dialogTracker)
            .also { screenComponent = it }
    }

    /**
     * Drops the screen component when a screen finishes; the orders session and the app graph
     * stay.
     */
    @JvmStatic
    fun release() {
        screenComponent = null
    }
}
