/*
 * Retrofit generates the implementation of this interface. refreshAccessToken posts a
 * RefreshTokenBody as the request body to a path relative to the base URL and parses the reply
 * into a RefreshTokenEntity.
 */
package network.api

import com.valvavan.restaurants.api.models.RefreshTokenBody
import com.valvavan.restaurants.api.models.RefreshTokenEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * A plain Call, not an Rx type: TokenAuthenticator runs it synchronously on the OkHttp thread
     * that got the 401.
     */
    @POST("api/auth/refresh_access_token")
    fun refreshAccessToken(
        @Body body: RefreshTokenBody
    ): Call<RefreshTokenEntity>
}
