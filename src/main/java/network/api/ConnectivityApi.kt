package network.api

import com.valvavan.restaurants.api.models.ConnectivityBody
import io.reactivex.Observable
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.POST

interface ConnectivityApi {
    /**
     * Returns Observable of Unit, unlike the Single wrappers in the other APIs.
     */
    @POST("api/rs-aliados-gateway/partner-store-logs/connectivity/issues")
    fun reportConnectivityIssue(
        @Body request: ConnectivityBody
    ): Observable<Unit>
}
