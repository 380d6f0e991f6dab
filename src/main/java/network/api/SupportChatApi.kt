/*
 * Declares the Retrofit calls behind support. It fetches typifications and step definitions, sends
 * chat messages and notifications through realtime-interface paths, and reads or submits ratings
 * per order. The paths sit under several roots, and all of them resolve against the Retrofit base
 * URL, so changing that base affects every call here. Each result is a Single or Completable that
 * sends its request on subscription.
 */
package network.api

import com.valvavan.restaurants.presentation.screens.support.model.ChatMessageBody
import com.valvavan.restaurants.presentation.screens.support.model.FirebaseStatusResponse
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.NotificationBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportRating
import com.valvavan.restaurants.presentation.screens.support.model.SupportResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SupportChatApi {

    // Support Typifications API
    @GET(ENDPOINT_SUPPORT_TYPIFICATIONS)
    fun getSupportTypifications(): Single<SupportResponse>

    // Realtime Interface API endpoints for support chat
    @POST(ENDPOINT_CHAT)
    fun sendChatMessage(@Body chatMessage: ChatMessageBody?): Completable

    /**
     * The chat id fills the path placeholder and no body is declared, so the PUT carries an empty
     * request body.
     */
    @PUT(ENDPOINT_CHAT_ACK)
    fun acknowledgeChat(@Path("chatId") chatId: Long): Completable

    // New Support Types API
    @GET(ENDPOINT_SUPPORT_WITH_RT)
    fun getSupportStepWithRt(): Single<NewSupportResponse>

    @GET(ENDPOINT_SUPPORT_NO_RT)
    fun getSupportStepByOrder(@Path("orderId") orderId: Long): Single<NewSupportResponse>

    /**
     * A null delivery method leaves the query parameter out of the URL.
     */
    @GET(ENDPOINT_SUPPORT_NO_PRODUCT)
    fun getNoProductSupportStep(
        @Query("delivery_method") deliveryMethod: String?
    ): Single<NewSupportResponse>

    // Support Rating API
    @GET(ENDPOINT_GET_RATING)
    fun getSupportRating(@Path("orderId") orderId: Long): Single<SupportRating>

    @POST(ENDPOINT_SEND_RATING)
    fun submitSupportRating(@Body rating: SupportRating?): Completable

    /**
     * Exposed as a property, so each read creates a new request wrapper.
     */
    @get:GET(FIREBASE_STATUS)
    val firebaseStatus: Single<FirebaseStatusResponse>

    /**
     * Posts to a realtime-interface path written inline, not kept with the companion constants, so
     * a change to those paths must also edit this literal.
     */
    @POST("realtime-interface/notification")
    fun sendNotification(@Body chatMessage: NotificationBody?): Completable

    companion object {
        // Support Typifications API endpoints
        const val ENDPOINT_SUPPORT_TYPIFICATIONS = "support-actions-manager/partner/typifications"

        // Realtime Interface API endpoints
        const val FIREBASE_STATUS = "realtime-interface/firebase/status"
        const val ENDPOINT_CHAT = "realtime-interface/chat"
        const val ENDPOINT_CHAT_ACK = "realtime-interface/chat/{chatId}/ack"

        // Support Rating API endpoints
        const val ENDPOINT_GET_RATING = "api/rs-aliados-gateway/partner/incidents/support-rating/orders/{orderId}"
        const val ENDPOINT_SEND_RATING = "api/rs-aliados-gateway/partner/incidents/support-rating"

        // New Support Types API endpoints
        const val ENDPOINT_SUPPORT_WITH_RT = "api/rs-aliados-gateway/groot/partners/support/step/with-rt"
        const val ENDPOINT_SUPPORT_NO_RT = "api/rs-aliados-gateway/groot/partners/support/step/no-rt/orders/{orderId}"
        const val ENDPOINT_SUPPORT_NO_PRODUCT = "api/rs-aliados-gateway/groot/partners/support/step/no-product"
    }
}
