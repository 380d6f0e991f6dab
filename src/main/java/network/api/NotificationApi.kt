/*
 * Declares Retrofit calls for partner notifications, mixing RxJava Single calls with Kotlin
 * suspend functions that return the parsed body directly and throw on failure. Marking as seen
 * exists in both styles against the same endpoint, with a String-to-String map as the body.
 */
package network.api

import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationAction
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationChannel
import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import io.reactivex.Single
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    @GET("api/rs-aliados-gateway/groot/partners/notifications/last/actions")
    fun getLastNotificationAction(): Single<NotificationAction>

    /**
     * The partner_id path segment is filled from the storeId argument.
     */
    @GET("api/rs-aliados-gateway/rest-aliados-state-ms/{partner_id}/store-status-detail")
    fun getPartnerState(
        @Path("partner_id") storeId: Long
    ): Single<PartnerState>

    /**
     * Paging is by page number and per_page size, both sent as query parameters.
     */
    @GET("api/rs-aliados-gateway/groot/partners/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<Notification>

    @PUT("api/rs-aliados-gateway/groot/partners/notifications/seen/{notification_id}")
    suspend fun markNotificationSeenSuspend(
        @Path("notification_id") notificationId: Long,
        @Body markAll: HashMap<String, String>
    ): Boolean

    @PUT("api/rs-aliados-gateway/groot/partners/notifications/seen/{notification_id}")
    fun markNotificationSeen(
        @Path("notification_id") notificationId: Long,
        @Body markAll: HashMap<String, String>
    ): Single<Boolean>

    /**
     * Same map-body shape as the single-notification calls, but with no id in the path.
     */
    @PUT("api/rs-aliados-gateway/groot/partners/notifications/seen/all/actions")
    fun markAllNotificationsSeen(
        @Body markAll: HashMap<String, String>
    ): Single<Boolean>

    /**
     * Sends the NotificationChannel model as the body; the Single emits a Boolean.
     */
    @POST("api/rs-aliados-gateway/groot/partners/notifications/subscribe/topic")
    fun subscribeToTopic(
        @Body notificationChannel: NotificationChannel
    ): Single<Boolean>
}
