/*
 * Connects a SupportChatDataSource to chat paths and passes its message, action and metadata
 * streams through. Every connect method first calls disconnect, then builds the base with
 * StringUtils.buildPath and connects with a path taken from ChatPartnerText, so each call replaces
 * the previous connection. Live chat connections use Long.MAX_VALUE seconds as expiration time,
 * while path subscriptions take the expiration time from the caller.
 */
package supportchat.firebase

import com.valvavan.restaurants.presentation.screens.support_chat.model.FirebaseAction
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatMetadata
import app.extensions.StringUtils
import io.reactivex.Observable
import io.reactivex.Single
import app.controllers.ChatPartnerText
import app.controllers.FirebaseController
import app.controllers.SupportChatDataSource
import java.util.concurrent.TimeUnit

/**
 * Repository for communication with firebase
 */
class FirebaseChatRepository constructor(
    private val firebase: SupportChatDataSource<MessageResponse>,
    private val pathController: ChatPartnerText
) : FirebaseController {

    override fun observeMessagesAndActions(): Observable<Pair<MessageResponse, FirebaseAction>> {
        return firebase.getSingleItems()
    }

    override fun observeMessages(): Observable<List<MessageResponse>> {
        return firebase.getListItems()
    }

    override fun clearMessages() {
        firebase.clear()
    }

    //MARK: Connection

    override fun connect(basePath: String) {
        disconnect()
        val supportPath = StringUtils.buildPath(basePath)
        firebase.connect(supportPath, pathController.getClientPartnerMessage(), Long.MAX_VALUE, TimeUnit.SECONDS, Single.never(), isMetadata = false)
    }

    override fun connectToOrder(basePath: String, orderId: String) {
        disconnect()
        val supportPath = StringUtils.buildPath(basePath)
        // Same as connect, but with the live orders path for the given order id.
        firebase.connect(supportPath, pathController.getOrdersLiveMessage(orderId), Long.MAX_VALUE, TimeUnit.SECONDS, Single.never(), isMetadata = false)
    }

    override fun subscribePath(
        basePath: String,
        expirationTime: Long,
        isPartner: Boolean
    ) {
        // Clears earlier subscriptions. subscribeNonLive below disconnects again before it
        // connects, so one subscription serves the listeners of both paths.
        disconnect()
        // Whatever isPartner is, subscribeNonLive below disconnects and connects last to
        // getPath(true) with isMetadata true; with isPartner true, both connect calls use that
        // same path and flag.
        val path: String = getPath(isPartner)
        val supportPath = StringUtils.buildPath(basePath)
        firebase.connect(supportPath, path, expirationTime, TimeUnit.SECONDS, Single.never(), isMetadata = isPartner)
        subscribeNonLive(basePath, expirationTime)
    }

    override fun subscribeToPath(basePath: String, path: String, expirationTime: Long): String {
        disconnect()
        val supportPath = StringUtils.buildPath(basePath)
        firebase.connect(supportPath, path, expirationTime, TimeUnit.SECONDS, Single.never(), isMetadata = false)
        // Returns the given path unchanged, not the base built by StringUtils.buildPath.
        return path
    }

    override fun getMetadata(): Observable<SupportChatMetadata> {
        return firebase.getMetadata()
    }

    override fun disconnect() {
        firebase.disconnect()
    }

    /**
     * getPath(true) resolves to the partner path, which is subscribed here with isMetadata = true.
     */
    override fun subscribeNonLive(basePath: String, expirationTime: Long) {
        disconnect()
        val supportPath = StringUtils.buildPath(basePath)
        val nonLivePath = getPath(true)
        firebase.connect(supportPath, nonLivePath, expirationTime, TimeUnit.SECONDS, Single.never(), isMetadata = true)
    }

    override fun getPath(isPartner: Boolean): String {
        // true gives the metadata message path and false the channel message path; subscribePath
        // and subscribeNonLive use this to pick the path.
        return if (isPartner) {
            pathController.getMetadataMessage()
        } else {
            pathController.getChannelMessage()
        }
    }
}
