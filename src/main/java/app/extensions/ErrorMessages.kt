package app.extensions

import app.analytics.Analytics
import com.google.gson.Gson
import com.valvavan.restaurants.R
import com.valvavan.restaurants.ValvavanApplication
import com.valvavan.restaurants.api.models.ApiError
import com.valvavan.restaurants.api.models.Error
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.getErrorMessage(): String {
    Analytics.logThrowable(this)

    // Both connection failures share one message. Only an HttpException reaches the
    // server-provided text.
    val message =  when (this) {
        is UnknownHostException,
        is ConnectException -> ValvavanApplication.get().getString(R.string.error_connection)
        is SocketTimeoutException -> ValvavanApplication.get().getString(R.string.error_timeout)
        is HttpException -> getHttpErrorMessage()
        else -> ValvavanApplication.get().getString(R.string.error_default)
    }

    // The throwable is logged twice, once raw above and once here with the message shown to the
    // user.
    Analytics.logServerError(this, message)

    return message
}

fun Throwable.getExceptionMessage(): String {
    Analytics.logThrowable(this)
    return message ?: ValvavanApplication.get().getString(R.string.error_default)
}

fun HttpException.parseApiError(): ApiError =
    try {
        // The error body can be read only once, so a second parse gets nothing. A null or empty
        // body makes Gson return null, which falls back to the default error below.
        val body = response()?.errorBody()?.string()
        Gson().fromJson(body, ApiError::class.java)
            ?: throw IllegalStateException("Empty error body")
    } catch (e: Exception) {
        ApiError(
            error = Error(
                message = ValvavanApplication.get().getString(R.string.error_default)
            )
        )
    }

fun HttpException.getHttpErrorMessage(): String = when (code()) {
    // 401 and 403 show the same message.
    401 -> ValvavanApplication.get().getString(R.string.error_unauthorized)
    403 -> ValvavanApplication.get().getString(R.string.error_unauthorized)
    500 -> ValvavanApplication.get().getString(R.string.error_server_internal)
    503 -> ValvavanApplication.get().getString(R.string.error_unavailable)
    else -> parseApiError().error.message
}

/**
 * The message to show for a failed request, as getErrorMessage gives it.
 */
fun Throwable.apiError(): String = getErrorMessage()

/**
 * Logs the error and gives the message to show for it.
 */
fun Throwable.error(): String = getErrorMessage()

fun logError(throwable: Throwable) = Analytics.logThrowable(throwable)

/**
 * An error that reached a bus subscriber.
 */
fun logBusError(throwable: Throwable) = Analytics.logThrowable(throwable)

/**
 * For callers that pass the throwable in rather than call the extensions on it.
 */
object ErrorMessages {
    fun getErrorMessage(throwable: Throwable) = throwable.getErrorMessage()

    fun getExceptionMessage(throwable: Throwable) = throwable.getExceptionMessage()

    fun logError(throwable: Throwable) = Analytics.logThrowable(throwable)
}
