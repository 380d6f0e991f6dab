/*
 * Declares the support chat's backend calls as RxJava 2 sources. markMessagesRead yields only
 * completion or an error, while every other call yields a single typed response.
 */
package app.controllers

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
import java.io.File

/**
 * Support chat calls to the chat backend.
 */
interface ChatController {
    fun markMessagesRead(request: MessagesReadRequest): Completable
    fun closeChat(status: CloseChat): Single<CloseChatResponse>
    /**
     * sendMessage and sendChatMessage share both the request type and the response type.
     */
    fun sendMessage(messageRequest: MessageRequest): Single<AddChatResponse>
    /**
     * Takes an OrdersLiveRequest and yields one OrdersLiveResponse.
     */
    fun getLiveOrders(ordersLiveRequest: OrdersLiveRequest): Single<OrdersLiveResponse>
    fun getCountryPrefixes(): Single<CountryPrefixList>
    /**
     * Takes a local File along with two plain strings, type and chatType, and yields one
     * AttachmentResponse.
     */
    fun uploadAttachment(file: File, type: String, chatType: String): Single<AttachmentResponse>
    fun sendChatMessage(body: MessageRequest): Single<AddChatResponse>
}
