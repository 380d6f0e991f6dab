/*
 * Retrofit description of the support web chat backend, with relative paths resolved against the
 * client's base URL. Reads return RxJava Single values that emit one decoded body or an error, and
 * mark-read returns a Completable that signals only success or failure. Chat lifecycle calls share
 * MessageRequest and AddChatResponse: initiation uses POST, later updates use PUT, and closing
 * takes its own CloseChat body.
 */
package app.support.chat2

import com.valvavan.restaurants.presentation.screens.support_chat.model.AddChatResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.AttachmentResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.CloseChat
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryPrefixList
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessagesReadRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatAvailableCountries
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.CloseChatResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface SupportChatApi {

    /**
     * Both country lookups read the same config group and differ only in the config name. Both
     * decode into SupportChatAvailableCountries.
     */
    @GET("api/support-web-chat-api/external/config/group/SUPPORT_WEB_CHAT/name/SWC_COUNTRIES_PARTNERS_APP_ACTIVED")
    fun getPartnerAvailableCountries(): Single<SupportChatAvailableCountries>

    @GET("api/support-web-chat-api/external/config/group/SUPPORT_WEB_CHAT/name/SWC_COUNTRIES_CHAT_USER_APP")
    fun getChatUserAvailableCountries(): Single<SupportChatAvailableCountries>

    @POST("api/support-web-chat-api/external/chats-initiate")
    fun initiateChat(@Body chatRequest: MessageRequest): Single<AddChatResponse>

    @PUT("api/support-web-chat-api/external/chats-update")
    fun updateChats(@Body messageRequest: MessageRequest?): Single<AddChatResponse>

    @PUT("api/support-web-chat-api/external/close-chat")
    fun closeChat(@Body chat: CloseChat): Single<CloseChatResponse>

    @POST("api/support-web-chat-api/external/orders-live")
    fun fetchOrdersLive(@Body ordersRequest: OrdersLiveRequest): Single<OrdersLiveResponse>

    /**
     * No response body is decoded; callers learn only whether the request succeeded.
     */
    @PUT("api/support-web-chat-api/external/chats/messages-read")
    fun markMessagesRead(@Body messagesReadRequest: MessagesReadRequest): Completable

    /**
     * Each argument is a prebuilt MultipartBody.Part, so callers set the form field names and
     * content types. The three parts are sent in parameter order.
     */
    @Multipart
    @POST("api/support-web-chat-api/external/load-file")
    fun uploadFile(@Part user: MultipartBody.Part, @Part role: MultipartBody.Part, @Part filePart: MultipartBody.Part): Single<AttachmentResponse>

    /**
     * Reads a shared config entry from the same group and decodes it as a list of country
     * prefixes.
     */
    @GET("api/support-web-chat-api/external/config/group/SUPPORT_WEB_CHAT/name/SWC_SHARED_CONFIG")
    fun getCountryPrefixes():Single<CountryPrefixList>

}
