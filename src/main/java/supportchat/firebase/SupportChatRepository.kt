/*
 * Forwards support chat requests to SupportChatApi, mostly unchanged. Two calls shape the request
 * first: uploadAttachment wraps a file into multipart parts, and sendChatMessage rewrites the chat
 * type of non-live chats before initiating the chat.
 */
package supportchat.firebase

import app.support.chat2.SupportChatApi
import com.valvavan.restaurants.presentation.screens.support_chat.model.AddChatResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.AttachmentResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.CloseChat
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryPrefixList
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessagesReadRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.CloseChatResponse
import io.reactivex.Completable
import io.reactivex.Single
import chat.NonLiveChatTypes
import app.controllers.ChatController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Support Chat repository. Manages our network calls.
 */
class SupportChatRepository(private val service: SupportChatApi) : ChatController {

    override fun markMessagesRead(request: MessagesReadRequest): Completable {
        return service.markMessagesRead(request)
    }

    override fun closeChat(status: CloseChat): Single<CloseChatResponse> {
        return service.closeChat(status)
    }

    override fun sendMessage(messageRequest: MessageRequest): Single<AddChatResponse> {
        return service.updateChats(messageRequest)
    }

    override fun getLiveOrders(ordersLiveRequest: OrdersLiveRequest): Single<OrdersLiveResponse> {
        return service.fetchOrdersLive(ordersLiveRequest)
    }

    override fun getCountryPrefixes(): Single<CountryPrefixList> {
        return service.getCountryPrefixes()
    }

    override fun uploadAttachment(file: File, type: String, chatType: String): Single<AttachmentResponse> {
        // The file part always has media type image/jpeg and data_type is always "image"; the
        // parts go to uploadFile in the order chat type, file, data type.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
        val chat = MultipartBody.Part.createFormData("chat_type", chatType)
        val dataType = MultipartBody.Part.createFormData("data_type", "image")
        return service.uploadFile(chat, body, dataType)
    }

    override fun sendChatMessage(body: MessageRequest): Single<AddChatResponse> {
        var request = body
        // Any chat type listed by NonLiveChatTypes is replaced with "support_non_live_chats/user"
        // in a copy, so all listed types go out under that one value; other types, and the
        // original body, stay as they are.
        return if (NonLiveChatTypes.getChatTypes().contains(body.chatType)) {
            request = body.copy(chatType = "support_non_live_chats/user")
            service.initiateChat(request)
        } else {
            service.initiateChat(request)
        }
    }
}
