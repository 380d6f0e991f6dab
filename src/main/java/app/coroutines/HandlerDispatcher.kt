/*
 * Sealed base for main-thread dispatchers that also implement Delay; timeouts use the default
 * Delay scheduling, and subclasses supply an immediate variant.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return super.invokeOnTimeout(timeMillis, block, context)
    }

    abstract override val immediate: HandlerDispatcher
}
