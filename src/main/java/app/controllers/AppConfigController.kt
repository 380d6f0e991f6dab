package app.controllers

import app.auth.UrlInterceptor
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.login.model.Country
import com.valvavan.restaurants.presentation.screens.splash.model.AppVersion
import com.valvavan.restaurants.presentation.screens.splash.model.ResolveCountryBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.AppConfigApi

/**
 * Controller for app configuration: version check, country list
 * and resolving the city for a location.
 */
class AppConfigController(
    private val appConfigApi: AppConfigApi,
    private val prefsManager: PrefsManager,
    private val urlInterceptor: UrlInterceptor
) {
    /**
     * Checks the app version against the backend.
     * @return AppVersion returned by the backend
     */
    fun checkVersion(): Single<AppVersion> {
        // Each subscription sends the fixed argument 540; the result is delivered on the main
        // thread.
        return appConfigApi.checkAppVersion(540)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Gets the available countries.
     * @return List of available countries
     */
    fun getCountries(): Single<List<Country>> {
        return appConfigApi.getAvailableCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Resolves the city for the given coordinates.
     * Saves the resolved country data and updates the base URLs.
     * @param lat Latitude
     * @param lng Longitude
     * @return ResolveCountryBody for the located city
     */
    fun resolveCity(lat: String, lng: String): Single<ResolveCountryBody> {
        // The base URL is reset on subscribe, before the request goes out. onCitySelected runs on
        // the main thread because map comes after observeOn.
        return appConfigApi.resolveCountry(lat, lng)
            .doOnSubscribe { urlInterceptor.resetBaseUrl() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { body -> onCitySelected(body) }
    }

    /**
     * Prefs are saved before updateBaseUrl is called, so the interceptor update happens only after
     * the new city values are stored.
     */
    private fun onCitySelected(body: ResolveCountryBody): ResolveCountryBody {
        saveCountryPrefs(body)
        urlInterceptor.updateBaseUrl()
        return body
    }

    /**
     * Writes the six city fields from body as given, then always returns true.
     */
    private fun saveCountryPrefs(body: ResolveCountryBody): Boolean {
        prefsManager.save(PreferenceKeys.cityBaseUrl, body.server)
        prefsManager.save(PreferenceKeys.cityName, body.name)
        prefsManager.save(PreferenceKeys.cityCode, body.code)
        prefsManager.save(PreferenceKeys.servicesBaseUrl, body.services)
        prefsManager.save(PreferenceKeys.currencyPrefix, body.currencyPrefix)
        prefsManager.save(PreferenceKeys.phonePrefix, body.phonePrefix)
        return true
    }
}
