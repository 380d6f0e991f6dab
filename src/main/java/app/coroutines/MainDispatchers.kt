/*
 * Builds the process-wide main dispatcher and handlers for any looper, preferring asynchronous
 * handlers so their messages are not held behind synchronization barriers.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatchers {

    @JvmField
    val mainDispatcher: HandlerDispatcher? = runCatching { HandlerDispatcherImpl(createMainHandler(Looper.getMainLooper(), true)) }.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }

        // API 28 and above expose the static Handler.createAsync factory, reached here by
        // reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        return try {
            // Older versions try the hidden constructor whose final argument marks the handler
            // asynchronous; if it does not exist, an ordinary synchronous handler is returned.
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }


    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createDispatcher(handler: Handler, name: String?): HandlerDispatcher {
        return HandlerDispatcherImpl(handler, name)
    }


}
