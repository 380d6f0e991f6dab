/*
 * Declares one Retrofit GET, exposed as a property, that fetches the realtime database
 * description.
 */
package network.api

import com.valvavan.restaurants.presentation.screens.support_chat.model.RealtimeInterface

import io.reactivex.Single

import retrofit2.http.GET

interface RealtimeDatabasesApi {
    @get:GET("realtime-interface/databases")
    val realtimeDatabases: Single<RealtimeInterface?>?
}
