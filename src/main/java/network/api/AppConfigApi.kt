/*
 * Declares three Retrofit calls, each an RxJava Single: checking an app version number, resolving
 * a country from a latitude and longitude, and fetching the list of available countries.
 */
package network.api

import com.valvavan.restaurants.presentation.screens.login.model.Country
import com.valvavan.restaurants.presentation.screens.splash.model.AppVersion
import com.valvavan.restaurants.presentation.screens.splash.model.ResolveCountryBody
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppConfigApi {
    /**
     * The Int version is substituted into the path as a segment.
     */
    @GET("api/rs-aliados-gateway/groot/partners/app-version/check/tablet/{version}")
    fun checkAppVersion(
        @Path("version") version: Int
    ): Single<AppVersion>

    /**
     * Coordinates travel as String query parameters, so callers choose their decimal formatting.
     */
    @GET("api/location/resolve-country")
    fun resolveCountry(
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Single<ResolveCountryBody>

    @GET("api/ms/country-data/available-countries")
    fun getAvailableCountries(): Single<List<Country>>
}
