package network.api

import com.valvavan.restaurants.api.models.ConnectivityBody
import io.reactivex.p_2
import mi.a0_2
import retrofit2.http.Body
import retrofit2.http.POST

interface ConnectivityApi {
    /**
     * Returns p_2 of a0_2, unlike the y_2 wrappers in the other APIs.
     */
    @POST("api/rs-aliados-gateway/partner-store-logs/connectivity/issues")
    fun reportConnectivityIssue(
        @Body request: ConnectivityBody
    ): p_2<a0_2>
}
