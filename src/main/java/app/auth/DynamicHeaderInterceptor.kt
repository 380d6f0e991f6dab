/*
 * Each call to intercept looks the token up, and if it is non-empty builds a copy of the request
 * with the header, since OkHttp requests are immutable. header() replaces any Authorization value
 * the request already had rather than adding a second one.
 */
package app.auth

import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as a Bearer Authorization header to every request, read at send
 * time so a refreshed or cleared token takes effect at once. Without a token the request goes as
 * it is.
 */
class DynamicHeaderInterceptor(private val prefsManager: PrefsManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = prefsManager.getString(PreferenceKeys.accessToken)
        if (accessToken.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        )
    }
}
