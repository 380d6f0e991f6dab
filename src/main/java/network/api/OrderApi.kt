/*
 * Declares the Retrofit endpoints behind order handling: order status, taking, refusing and
 * handing over orders, stock-out and substitution processing, incidents, bags, history, summaries
 * and search. Return types vary per call: Completable when only success matters, Single for one
 * parsed reply, Observable for a few calls, and raw ResponseBody where the caller parses it. Most
 * paths are relative to the base URL, while those starting with a slash resolve from the host root
 * under Retrofit's rules. Order ids travel in the path, and several modification calls send
 * caller-built HashMap bodies.
 */
package network.api

import app.model.Incident
import app.model.IncidentRule
import app.model.OrderHistory
import app.order.management.OrderManagementRequest
import app.order.management.OrderSearchRequest
import app.order.management.SearchResponse
import com.valvavan.restaurants.api.models.OrderCallbackRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveredOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryBoyFirebaseChannel
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DisableAutoTakeResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderAutoTake
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderReadyEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PickUpOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutRequestOM
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessTimeOutResponseOM
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProxySession
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrderBody
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TakeOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.WhimBody
import com.valvavan.restaurants.presentation.screens.summary.model.SummaryResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap
import okhttp3.ResponseBody
import orders.model.MessageContent
import orders.model.OrderList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import stockout.StockoutSuggestion

interface OrderApi {
    /**
     * No arguments: a plain GET that emits one OrderList.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/v2")
    fun getStatusV2(): Single<OrderList>

    /**
     * Returns Observable, unlike most calls here, which return Single.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/orders/{orderId}")
    fun getOrder(
        @Path("orderId") orderId: Long
    ): Observable<Order>

    /**
     * Completable completes with no body on success, so nothing from the response is read.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/orders/take/standard/{orderId}")
    fun takeOrder(
        @Path("orderId") orderId: Long,
        @Body body: TakeOrder,
    ): Completable

    /**
     * Sends the OrderReadyEvent model as the body; the Single emits the server's Boolean.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/search_rt_now/{orderId}")
    fun searchRtNow(
        @Path("orderId") orderId: Long,
        @Body body: OrderReadyEvent
    ): Single<Boolean>

    /**
     * Uses the same RejectOrderBody as refusePartnerAfterTake; the two differ only by endpoint.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/refuse_order_by_partner/{orderId}")
    fun refuseOrderByPartner(
        @Path("orderId") orderId: Long,
        @Body rejectOrderBody: RejectOrderBody
    ): Single<Boolean>

    /**
     * The Boolean becomes an isMarketplace query value of true or false.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/proxy/refuse-reasons/orderRefuseActive")
    fun getRefuseReasons(
        @Query("isMarketplace") isMarketplace: Boolean
    ): Single<List<ProblemRejectOrder>>

    /**
     * The body is a caller-built map from String keys to Long values, serialized as given.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/release_storekeeper_by_partner/{orderId}")
    fun releaseStorekeeperByPartner(
        @Path("orderId") orderId: Long,
        @Body storeId: HashMap<String, Long>
    ): Completable

    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/refuse_partner_after_take/{orderId}")
    fun refusePartnerAfterTake(
        @Path("orderId") orderId: Long,
        @Body rejectOrderBody: RejectOrderBody
    ): Single<Boolean>

    /**
     * Removal takes a String-to-Long map body, while addWhimPartner sends a WhimBody model.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/remove_whim_partner/{orderId}")
    fun removeWhimPartner(
        @Path("orderId") orderId: Long,
        @Body body: HashMap<String, Long>
    ): Single<Boolean>

    /**
     * Uses the management model ProcessStockOutRequestOM, unlike processStockOut, which sends
     * ProcessStockOutRequest and returns a response model.
     */
    @POST("api/rs-aliados-gateway/orders/partner/status/orders/management/process-stockout/{orderId}")
    fun processStockOutManagement(
        @Path("orderId") orderId: Long,
        @Body requestOM: ProcessStockOutRequestOM
    ): Single<Boolean>

    /**
     * Emits the raw ResponseBody, which the caller must read and close itself.
     */
    @GET("api/rs-aliados-gateway/partner/incidents/validates")
    fun getOrderIncidentValidates(
        @Query("order_id") orderId: Long
    ): Single<ResponseBody>

    /**
     * No arguments; emits the full list of IncidentRule models.
     */
    @GET("api/rs-aliados-gateway/partner/incidents/rules")
    fun getIncidentRules(): Single<List<IncidentRule>>

    /**
     * Returns Observable of Boolean; the map body carries the request fields.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/ready_for_pick_up/{orderId}")
    fun markReadyForPickUp(
        @Path("orderId") orderId: Long,
        @Body reject: HashMap<String, Any?>
    ): Observable<Boolean>

    /**
     * The Single variant among the map-body modification calls; the map may hold null values.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/hand_to_domiciliary/{orderId}")
    fun handToDomiciliary(
        @Path("orderId") orderId: Long,
        @Body hand: HashMap<String, Any?>
    ): Single<Boolean>

    /**
     * Like markReadyForPickUp, this returns an Observable rather than a Single.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/delivery_to_quickservetendero/{orderId}")
    fun deliveryToCourier(
        @Path("orderId") orderId: Long,
        @Body reject: HashMap<String, Any?>
    ): Observable<Boolean>

    /**
     * The leading slash makes this path resolve from the host root rather than under the base URL
     * path.
     */
    @GET("/api/rs-aliados-gateway/orders/partner/status/orders/bags/confirmation/{orderId}")
    fun getBagsConfirmation(
        @Path("orderId") orderId: Long,
    ): Single<BagsAndDrinksResponse>

    /**
     * The String code is placed in the path, where Retrofit URL-encodes it by default.
     */
    @GET("api/blind/orders/partner/{partnerId}/code/{code}")
    fun getPickUpOrderByCode(
        @Path("partnerId") partnerId: Long,
        @Path("code") code: String
    ): Single<PickUpOrder>

    /**
     * Takes an order id in the path and a caller-built map body; emits a Boolean.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/close_order_by_partner_pickup/{orderId}")
    fun closePickupByPartner(
        @Path("orderId") orderId: Long,
        @Body id: HashMap<String, Any?>
    ): Single<Boolean>

    @PUT("api/rs-aliados-gateway/orders/partner/status/proxy/order-modification/add_whim_partner/{orderId}")
    fun addWhimPartner(
        @Path("orderId") orderId: Long,
        @Body body: WhimBody
    ): Single<Boolean>

    /**
     * Posts the Incident model as a Completable, so only success or error is reported.
     */
    @POST("api/rs-aliados-gateway/partner/incidents/storekeepers")
    fun postStorekeepers(
        @Body storekeeper: Incident
    ): Completable

    /**
     * Pairs with getBagsConfirmation; both use a leading-slash path.
     */
    @POST("/api/rs-aliados-gateway/orders/partner/status/orders/bags")
    fun postBags(
        @Body body: BagsAndDrinksRequest
    ): Completable

    /**
     * Only the order id is sent, in the path; the reply is parsed as MessageContent.
     */
    @POST("api/rs-aliados-gateway/orders/partner/status/orders/{orderId}/rt/order-ready")
    fun orderReady(
        @Path("orderId") orderId: Long
    ): Single<MessageContent>

    /**
     * Posts a DeliveredOrder model and emits the server's Boolean.
     */
    @POST("api/rs-aliados-gateway/partner-store-logs/delivered/cancelled/orders")
    fun postDeliveredCancelledOrders(
        @Body deliveredOrder: DeliveredOrder
    ): Single<Boolean>

    /**
     * As a Completable, errors surface through onError and success carries no data.
     */
    @PUT("/api/rs-aliados-gateway/orders/partner/status/orders/management/process-response-time-out/{orderId}")
    fun processResponseTimeOut(
        @Path("orderId") orderId: Long,
        @Body requestOM: ProcessTimeOutResponseOM
    ): Completable

    /**
     * Sends a StockoutSuggestion model as the body; no response data is read.
     */
    @POST("api/rs-aliados-gateway/orders/partner/status/orders/{orderId}/process-product-substitution")
    fun processProductSubstitution(
        @Path("orderId") orderId: Long,
        @Body stockoutSuggestion: StockoutSuggestion
    ): Completable

    @POST("api/rs-aliados-gateway/orders/partner/status/orders/{orderId}/process-stockout")
    fun processStockOut(
        @Path("orderId") orderId: Long,
        @Body stockoutSuggestion: ProcessStockOutRequest
    ): Single<ProcessStockOutResponse>

    /**
     * encoded = true sends userId unescaped, which makes no difference for a Long; a null owner
     * omits the AUTH_OWNER header.
     */
    @GET("api/rs-aliados-gateway/courier-position/storekeeper/channel/{partnerId}")
    fun getDeliveryBoyChannel(
        @Path("partnerId") partnerId: Long,
        @Query("userId", encoded = true) userId: Long,
        @Header("AUTH_OWNER") owner: String?
    ): Single<DeliveryBoyFirebaseChannel>

    /**
     * Leading-slash path; sends OrderAutoTake and emits DisableAutoTakeResponse.
     */
    @PUT("/api/rs-aliados-gateway/orders/partner/status/orders/management/disabled-auto-take")
    fun disableAutoTake(
        @Body orderAutoTake: OrderAutoTake
    ): Single<DisableAutoTakeResponse>

    /**
     * Posts the OrderCallbackRequest model; the Single emits a Boolean.
     */
    @POST("api/rs-aliados-gateway/partner-store-logs/order-event")
    fun postOrderEvent(
        @Body body: OrderCallbackRequest
    ): Single<Boolean>

    /**
     * Paged history for one store: page number, page size and store id all go in the query string.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/orders/history")
    fun getOrderHistory(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("store_id") storeId: Long
    ): Single<List<OrderHistory>>

    /**
     * The date String goes into the path as given, so its format is the caller's choice.
     */
    @GET("api/rs-aliados-gateway/orders/partner/status/stores/{storeId}/summary-by-date/{date}")
    fun getStoreSummaryByDate(
        @Path("storeId") storeId: Long,
        @Path("date") date: String
    ): Single<SummaryResponse>

    /**
     * Emits a raw ResponseBody, as getOrderIncidentValidates does, leaving parsing to the caller.
     */
    @POST("api/rs-aliados-gateway/orders/partner/status/orders/management/historical")
    fun postHistoricalOrders(
        @Body body: OrderManagementRequest
    ): Single<ResponseBody>

    /**
     * Search uses PUT with an OrderSearchRequest body rather than query parameters.
     */
    @PUT("api/rs-aliados-gateway/orders/partner/status/orders/search")
    fun searchOrders(
        @Body body: OrderSearchRequest
    ): Single<SearchResponse>

    /**
     * Map values are non-null Any here, unlike the nullable maps of the modification calls.
     */
    @POST("api/rs-aliados-gateway/groot/partners/proxy/phone-session")
    fun phoneSession(
        @Body phoneNumber: HashMap<String, Any>
    ): Single<ProxySession>
}
