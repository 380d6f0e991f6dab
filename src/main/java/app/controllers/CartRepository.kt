package app.controllers

import com.valvavan.restaurants.presentation.screens.support.model.ChatMessageBody
import com.valvavan.restaurants.presentation.screens.support.model.NotificationBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportRating
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.SupportChatApi

/**
 * Controller for support.
 * Provides support flows, predefined messages,
 * notifications, and support ratings.
 */
class CartRepository(
    private val supportApi: SupportChatApi
) {
    /**
     * Closes a support ticket.
     * @param id Ticket ID to close
     * @return Completable indicating closure
     */
    fun closeSupportTicket(id: Long) = supportApi.acknowledgeChat(id)

    /**
     * Gets the Firebase status from the support API.
     * @return FirebaseStatusResponse with current status
     */
    fun getFirebaseStatus() = supportApi.firebaseStatus
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gets predefined support messages.
     * @return SupportResponse with predefined messages
     */
    fun getPredefinedMessages() = supportApi.getSupportTypifications()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gets the support flow for missing products.
     * @param deliveryMethod Delivery method of the order
     * @return NewSupportResponse with the support flow
     */
    fun getNoProductSupport(deliveryMethod: String) =
        supportApi.getNoProductSupportStep(deliveryMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gets the support rating for an order.
     * @param orderId Order ID
     * @return SupportRating for the order
     */
    fun getSupportRating(orderId: Long) =
        supportApi.getSupportRating(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gets support flow without order context.
     * @return NewSupportResponse with the support flow
     */
    fun getSupportWithoutOrder() = supportApi.getSupportStepWithRt()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gets support flow for specific order.
     * @param id Order ID for context
     * @return NewSupportResponse with the support flow
     */
    fun getSupportWithOrder(id: Long) = supportApi.getSupportStepByOrder(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends a chat message to support.
     * @param chatMessageBody Chat payload
     * @return Completable indicating submission
     */
    fun sendChatMessage(chatMessageBody: ChatMessageBody) =
        supportApi.sendChatMessage(chatMessageBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends a support notification.
     * @param notificationBody Notification payload
     * @return Completable indicating submission
     */
    fun sendNotification(notificationBody: NotificationBody) =
        supportApi.sendNotification(notificationBody)
            .subscribeOn(Schedulers.io())

    /**
     * Submits a support rating.
     * @param idOrder Order ID
     * @param idStore Store ID
     * @param idUser User ID
     * @param score Numeric score
     * @param description Optional comment
     * @return Completable indicating submission
     */
    fun sendSupportRating(idOrder: Long, idStore: Long, idUser: Long, score: Int, description: String?) =
        supportApi.submitSupportRating(SupportRating(
            idOrder = idOrder,
            idStore = idStore,
            idUser = idUser,
            score = score,
            description = description))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
