/*
 * Declares two Retrofit calls that change a store's switching and suspension state, each sent when
 * its result is subscribed.
 */
package network.api

import com.valvavan.restaurants.api.models.SwitchStoreRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface StoreSwitchApi {
    @PUT(DEACTIVATE_SWITCH_STORE)
    fun deactivateSwitchStore(@Body currentStoreData: SwitchStoreRequest?): Single<Boolean>

    /**
     * The store id goes in the query string and no body is declared, so Retrofit sends the POST
     * with an empty body.
     */
    @POST(ENDPOINT_UNSUSPEND_STORE)
    fun unsuspendStore(@Query("store_id") storeId: Long): Completable

    companion object {
        // Groot API endpoints
        const val DEACTIVATE_SWITCH_STORE =
            "api/rs-aliados-gateway/groot/partners/switch-stores/enabled/deactivate"

        // Unsuspend API endpoint
        const val ENDPOINT_UNSUSPEND_STORE =
            "api/rs-aliados-gateway/rest-aliados-state-ms/unsuspended/store"
    }
}
