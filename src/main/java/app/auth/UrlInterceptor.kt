/*
 * Rewrites the scheme, host and port of each request to those of a URL parsed from preferences,
 * keeping the path and query. The constructor parses it once, updateBaseUrl parses it again,
 * resetBaseUrl clears it, and intercept reads the current value.
 */
package app.auth

import com.valvavan.restaurants.preferences.PreferenceKey
import com.valvavan.restaurants.preferences.PrefsManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every request at the base URL stored under the given key. Retrofit keeps the base URL it
 * was built with, so once a city is chosen this interceptor moves requests to that city's server.
 */
class UrlInterceptor(private val prefsManager: PrefsManager, private val preferenceKey: PreferenceKey) : Interceptor {

    /**
     * Volatile because the setters and OkHttp's call threads may differ.
     */
    @Volatile
    private var baseUrl: HttpUrl? = null

    init {
        updateBaseUrl()
    }

    /**
     * Requests go to the URL Retrofit was built with until updateBaseUrl is called.
     */
    fun resetBaseUrl() {
        baseUrl = null
    }

    /**
     * Reads the stored base URL again; an empty or malformed value leaves requests as Retrofit
     * built them.
     */
    fun updateBaseUrl() {
        baseUrl = prefsManager.getString(preferenceKey).toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = baseUrl ?: return chain.proceed(request)
        // HttpUrl always has a port, the scheme's default when none is stored, so an https target
        // sends to 443 whatever port the request named.
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
