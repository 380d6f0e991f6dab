/*
 * Declares Retrofit endpoints for cargo orders and place lookup, every call an RxJava Single that
 * emits one parsed response or an error. Order calls take ids in the path or request models in the
 * body, while the place calls carry partner id, place id and language as path segments.
 */
package network.api

import app.model2.AutocompleteRequest
import app.model2.AutocompleteResponse
import app.model2.CargoOrder
import app.model2.CargoOrdersRequest
import app.model2.CargoStoreResponse
import app.model2.PlaceDetailResponse
import app.model2.ValidateCargoMarketplaceOrderResponse
import app.model2.ValidateCargoRequest
import app.model2.ValidateCargoResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CargoOrderApi {
    /**
     * A PUT whose body is the whole list of order ids, serialized by the configured converter.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/cargo/get-cargo-stores")
    fun getCargoStores(
        @Body orderIds: List<Long>
    ): Single<List<CargoStoreResponse>>

    /**
     * Shares request and response types with validateCargoOrder; only the endpoint differs.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/cargo/order")
    fun updateCargoOrder(
        @Body request: ValidateCargoRequest
    ): Single<ValidateCargoResponse>

    @POST("api/rs-aliados-gateway/orders/partner/status/cargo/order-list")
    fun getCargoOrderList(
        @Body request: CargoOrdersRequest
    ): Single<List<CargoOrder>>

    @PUT("api/rs-aliados-gateway/orders/partner/status/cargo/validate")
    fun validateCargoOrder(
        @Body request: ValidateCargoRequest
    ): Single<ValidateCargoResponse>

    /**
     * The order id goes into the path, and the Single emits the server's Boolean reply.
     */
    @DELETE("api/rs-aliados-gateway/orders/partner/status/cargo/{orderId}")
    fun deleteCargoOrder(
        @Path("orderId") orderId: Long
    ): Single<Boolean>

    /**
     * All three arguments are Strings placed as path segments, which Retrofit URL-encodes by
     * default.
     */
    @GET("api/rs-aliados-gateway/location-services/places/{partnerId}/{placeId}/{language}")
    fun getPlaceDetails(
        @Path("partnerId") partnerId: String,
        @Path("placeId") placeId: String,
        @Path("language") language: String
    ): Single<PlaceDetailResponse>

    @POST("api/rs-aliados-gateway/location-services/places/{partnerId}/autocomplete")
    fun autocompletePlaces(
        @Path("partnerId") partnerId: String,
        @Body request: AutocompleteRequest
    ): Single<AutocompleteResponse>

    /**
     * The AUTH_USER header carries the Int user id for this call only.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/cargo/quickserve-order/{orderId}")
    fun updatePlatformOrder(
        @Header("AUTH_USER") userId: Int,
        @Path("orderId") orderId: Long
    ): Single<ValidateCargoMarketplaceOrderResponse>

    /**
     * Emits the cancellation cost as a bare Long number.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/cargo/cancel/cost/{orderId}")
    fun getCargoCancelCost(
        @Path("orderId") orderId: Long
    ): Single<Long>
}
