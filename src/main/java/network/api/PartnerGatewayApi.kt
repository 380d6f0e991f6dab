/*
 * Declares the Retrofit calls to the partner gateway. Each method or annotated property sends one
 * HTTP request. Its relative path comes from a compile-time constant in the companion object, and
 * those constants must stay const for the annotations to accept them. Results are RxJava Single,
 * Observable or Completable wrappers, and the request goes out on subscription, not when the
 * method is called. Several calls put the caller's user id in an auth_user header. setPartnerState
 * and shutdown share one endpoint; shutdown adds a fixed event-origin header and a default body.
 */
package network.api

import com.valvavan.restaurants.api.models.DeviceInfo
import com.valvavan.restaurants.api.models.FirebaseToken
import com.valvavan.restaurants.api.models.LoginBody as Login
import com.valvavan.restaurants.api.models.RegisterFcmTokeBody
import com.valvavan.restaurants.api.models.SetStateBody
import com.valvavan.restaurants.presentation.screens.login.model.LoginResponse
import com.valvavan.restaurants.presentation.screens.login.model.LogoutPayload
import com.valvavan.restaurants.presentation.screens.login.model.LogoutReasons
import com.valvavan.restaurants.presentation.screens.notifications.model.StateNotification
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import com.valvavan.restaurants.presentation.screens.profile.model.ProfileExtraInformationResponse
import com.valvavan.restaurants.presentation.screens.profile.model.LordeToResponse
import com.valvavan.restaurants.presentation.screens.profile.model.SuspendedStore

import orders.model.CreateDemandHistoryRequest as DemandHistoryRequest
import orders.model.FastOperationElegibilityResponse as FastOperationEligibility
import orders.model.SaturationStore
import orders.model.SetFastOperationRequest
import orders.model.StoresIds as StoreIdsRequest

import settings.PrintOption

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PartnerGatewayApi {

    /**
     * Declared as a property so Retrofit reads the generated getter, and each read returns a new
     * request wrapper. The path is written inline rather than taken from the companion constants.
     */
    @get:GET("realtime-interface/firebase/login")
    val firebaseToken: Single<FirebaseToken>

    /**
     * Retrofit rejects a null body when it builds the request, so callers must pass a list even
     * though the type allows null.
     */
    @POST(ENDPOINT_CHECK_STORE_ELIGIBLE)
    fun checkStoreEligibility(@Body body: List<Long?>?): Single<List<FastOperationEligibility>>

    /**
     * The Int is written in decimal as the header value, so authUser 42 sends auth_user: 42. The
     * Boolean comes from converting the response body.
     */
    @PATCH(ENDPOINT_FAST_SWITCH_UPDATE)
    fun toggleStoreStatus(@Body body: SetFastOperationRequest?, @Header("auth_user") authUser: Int): Single<Boolean>

    @POST(ENDPOINT_DEMAND_HISTORY_CREATE)
    fun createDemandHistory(@Body request: DemandHistoryRequest?, @Header("auth_user") authUser: Int): Completable

    /**
     * Sends a fixed platform version header with the body. A null country drops the country query
     * parameter from the URL, because Retrofit skips null query values.
     */
    @POST("api/rs-aliados-gateway/login")
    @Headers("PLATFORM-VERSION: 7.11.1")
    fun login(@Query("country") country: String?, @Body login: Login?): Observable<LoginResponse>

    @POST(ENDPOINT_REGISTER_DEVICE_INFO)
    fun registerDeviceInfo(@Body deviceInfo: DeviceInfo?): Single<Boolean>

    @GET(ENDPOINT_GET_STATE_NOTIFICATION)
    fun getStateNotification(): Single<StateNotification>

    @GET(ENDPOINT_PROFILE)
    fun getProfile(): Observable<Profile>

    @POST(ENDPOINT_PROFILE_EXTRA_INFO)
    fun updateProfileBackground(@Body body: StoreIdsRequest?, @Path("partnerId") partnerId: Int): Single<ProfileExtraInformationResponse>

    @POST(ENDPOINT_REGISTER_FCM)
    fun registerFcmToken(@Body body: RegisterFcmTokeBody?): Single<Boolean>

    @PUT(ENDPOINT_SET_STATE)
    fun setPartnerState(@Body setStateBody: SetStateBody?): Single<Boolean>

    @get:GET(ENDPOINT_LOGOUT_REASONS)
    val logoutReasons: Single<List<LogoutReasons>>

    @get:GET(ENDPOINT_SUSPENSION_REASONS)
    val suspensionReasons: Observable<List<SuspendedStore>>

    /**
     * Because this is a GET, the payload goes out as one query value converted to text, not as a
     * serialized body. A null payload drops the parameter.
     */
    @GET(ENDPOINT_LOGOUT)
    fun logout(@Query("logoutPayload") payload: LogoutPayload?): Completable

    @GET(ENDPOINT_STORE_DIAGNOSTIC)
    fun getStoreDiagnostics(@Path("store_id") storeId: Long): Single<LordeToResponse>

    @PUT(ENDPOINT_AUTO_ACCEPT)
    fun updateAutoAccept(@Body body: HashMap<String, Boolean>): Completable

    @get:GET(ENDPOINT_STORE_SETTINGS)
    val storeSettings: Single<Map<String, List<PrintOption>>>

    /**
     * Takes its path from ENDPOINT_GET_PERMISSIONS, whose value points at the saturation
     * severity-times resource.
     */
    @GET(ENDPOINT_GET_PERMISSIONS)
    fun getStoreSaturationSeverityTimes(@Header("auth_user") authUserId: Int): Single<SaturationStore>

    /**
     * The two constants join at compile time into the header event-origin: tablet_shutdown.
     * Callers that omit the body send SetStateBody(false). Kotlin fills that default at the call
     * site, so the Retrofit proxy still gets a concrete argument.
     */
    @Headers(HEADER_EVENT_ORIGIN + "tablet_shutdown")
    @PUT(ENDPOINT_SET_STATE)
    fun shutdown(@Body shutdownBody: SetStateBody? = SetStateBody(false)): Single<Boolean>

    companion object {
        // Partner Gateway API endpoints
        const val ENDPOINT_SET_STATE = "api/rs-aliados-gateway/groot/partners/state"
        const val ENDPOINT_REGISTER_DEVICE_INFO =
            "api/rs-aliados-gateway/groot/partners/device-info"
        const val ENDPOINT_LOGOUT_REASONS = "api/rs-aliados-gateway/groot/partners/logout-reason"
        const val ENDPOINT_GET_STATE_NOTIFICATION =
            "api/rs-aliados-gateway/groot/partners/state-notification-new"
        const val ENDPOINT_PROFILE = "api/rs-aliados-gateway/groot/partners/profile"
        const val ENDPOINT_PROFILE_EXTRA_INFO =
            "api/rs-aliados-gateway/orders/partner/status/{partnerId}/profile-background"
        const val ENDPOINT_REGISTER_FCM =
            "api/rs-aliados-gateway/groot/partners/fcm/register-token"
        const val ENDPOINT_SUSPENSION_REASONS =
            "api/rs-aliados-gateway/groot/partners/suspension-reasons/by-partner/list"
        const val ENDPOINT_LOGOUT = "api/rs-aliados-gateway/groot/partners/logout"
        const val ENDPOINT_STORE_DIAGNOSTIC =
            "api/rs-aliados-gateway/groot/partners/stores/{store_id}/diagnostics"
        const val ENDPOINT_AUTO_ACCEPT = "api/rs-aliados-gateway/groot/partners/auto-accept"
        const val ENDPOINT_STORE_SETTINGS =
            "api/rs-aliados-gateway/groot/partners/store-settings"
        const val ENDPOINT_GET_PERMISSIONS =
            "api/rs-aliados-gateway/groot/partners/stores/saturation/with-severity-times"
        const val ENDPOINT_DEMAND_HISTORY_CREATE =
            "api/rs-aliados-gateway/groot/partners/stores/saturation/create-demand-history"
        const val ENDPOINT_FAST_SWITCH_UPDATE =
            "api/rs-aliados-gateway/rest-ops-partner-assign/fast-operation/toggle-store-status"
        const val ENDPOINT_CHECK_STORE_ELIGIBLE =
            "api/rs-aliados-gateway/rest-ops-partner-assign/fast-operation/check-store-eligibility"
        // Ends with a colon and a space, so appending a value, as shutdown does, makes a complete
        // header line.
        const val HEADER_EVENT_ORIGIN = "event-origin: "
    }
}
