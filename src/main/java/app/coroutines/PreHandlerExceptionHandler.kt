/*
 * Coroutine exception handler that forwards uncaught coroutine exceptions to the platform's
 * uncaught-exception pre-handler on API 26–27, and does nothing on other versions.
 */
package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    private val preHandler: Method? get() {
        val result = _preHandler
        if (result !== this) {
            return result as Method?
        }
        return runCatching {
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) method else null
        }.getOrNull().also { _preHandler = it }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
                // The static getter is invoked with no receiver; a null or non-handler result
                // silently drops the exception.
                val hand = preHandler?.invoke(null)
                (hand as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
            }
    }
}
