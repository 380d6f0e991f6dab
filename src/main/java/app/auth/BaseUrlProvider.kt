/*
 * Supplies the API base URL: a city URL stored in preferences, or else the resource URL read once
 * at construction.
 */
package app.auth

import android.content.Context
import android.text.TextUtils
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager

class BaseUrlProvider(context: Context, private val prefsManager: PrefsManager) {

    private val baseUrl: String = context.getString(R.string.url_base)

    fun resolveBaseUrl(): String? {
        val baseUrl = prefsManager.getString(PreferenceKeys.instance.cityBaseUrl)
        // A null or empty stored value falls back to the resource URL.
        return if (TextUtils.isEmpty(baseUrl)) this.baseUrl else baseUrl
    }

}
