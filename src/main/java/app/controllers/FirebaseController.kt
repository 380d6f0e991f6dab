/*
 * The connect and subscribe calls choose a database path, and the observers emit what arrives
 * there: single messages tagged with a FirebaseAction, whole lists, or metadata.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.FirebaseAction
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatMetadata
import io.reactivex.Observable

/**
 * Support chat over the realtime database: which path to listen to, and the messages, changes and
 * metadata heard there.
 */
interface FirebaseController {
    /**
     * Each emission carries one message together with the FirebaseAction that came with it.
     */
    fun observeMessagesAndActions(): Observable<Pair<MessageResponse, FirebaseAction>>
    fun observeMessages(): Observable<List<MessageResponse>>
    fun clearMessages()
    fun connect(basePath: String)
    fun connectToOrder(basePath: String, orderId: String)
    fun subscribePath(basePath: String, expirationTime: Long, isPartner: Boolean)
    /**
     * Unlike the other subscribe calls, this one returns a String.
     */
    fun subscribeToPath(basePath: String, path: String, expirationTime: Long): String
    fun getMetadata(): Observable<SupportChatMetadata>
    fun disconnect()
    fun subscribeNonLive(basePath: String, expirationTime: Long)
    fun getPath(isPartner: Boolean): String
}
