/*
 * Sends every call to android.util.Log: events at info level, and errors at error level with their
 * stack trace. trackEvent and logThrowable only delegate.
 */
package app.analytics

import android.util.Log

/**
 * The app's analytics calls. No analytics service is set up here, so events and errors go to
 * Logcat under the tag "Analytics".
 */
object Analytics {

    private const val TAG = "Analytics"

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        // Null or empty params log just the name; otherwise the map's toString follows it, e.g.
        // "open {id=7}".
        Log.i(TAG, if (params.isNullOrEmpty()) name else "$name $params")
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun logException(error: Throwable) {
        Log.e(TAG, error.message ?: error.javaClass.simpleName, error)
    }

    @JvmStatic
    fun logThrowable(error: Throwable) = logException(error)

    @JvmStatic
    fun logServerError(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }
}
