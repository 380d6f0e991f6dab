/*
 * Drives the support inbox through streams the screen subscribes to. start() fetches the live
 * orders of the signed-in partner's stores, caches them and publishes one row per order. Row
 * clicks, the start-conversation button, support requests and closing each become events on their
 * own subject. Every fetch subscription is held in one CompositeDisposable, cleared by dispose().
 */
package supportchat

import android.view.View
import androidx.databinding.ObservableBoolean
import app.controllers.ChatController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.order.management.OrderManagementRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.Conversation
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrderLiveData
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import order_cache.OrderLiveDataCache
import support.SupportRequest

/**
 * The support inbox: the orders in progress whose clients the partner can chat with. Choosing one
 * asks the screen to open that client chat; a request about an order opens the order's chat.
 */
class SupportChatViewModel(
    private val chatController: ChatController,
    private val profileController: SessionManager,
    private val activeOrdersManager: OrderLiveDataCache
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    /**
     * Seeded with an empty list and replaying its latest value, so a screen that subscribes late,
     * or before the fetch ends, still draws a list at once; the publish subjects below replay
     * nothing, and an event sent while no screen listens is lost.
     */
    private val itemsSubject = BehaviorSubject.createDefault<List<DataListItem>>(emptyList())
    private val inboxSubject = PublishSubject.create<Boolean>()
    private val orderChatSubject = PublishSubject.create<Triple<String?, String?, SupportRequest?>>()
    /**
     * Carries the order to chat about (null for a new conversation), a flag this class always
     * sends as false, and a request this class always sends as null.
     */
    private val clientPartnerChatSubject = PublishSubject.create<Triple<OrderLiveData?, Boolean, OrderManagementRequest?>>()

    val loading = ObservableBoolean()

    fun getItems(): Observable<List<DataListItem>> = itemsSubject.hide()

    fun inboxSubject(): Observable<Boolean> = inboxSubject.hide()

    fun orderChatEvents(): Observable<Triple<String?, String?, SupportRequest?>> = orderChatSubject.hide()

    fun clientPartnerChatEvents(): Observable<Triple<OrderLiveData?, Boolean, OrderManagementRequest?>> =
        clientPartnerChatSubject.hide()

    override fun attach() {
        start()
    }

    /**
     * Loads the partner's orders in progress; each one becomes a conversation of the inbox.
     */
    fun start() {
        // Store ids as strings; null stores and stores without an id are dropped, so a profile
        // with neither sends an empty list.
        val storeIds = profileController.getProfile().stores.mapNotNull { it?.id?.toString() }
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // loading flag and subjects are touched; loading is set on subscribe, and doFinally clears
        // it on success, error or disposal.
        disposables.add(chatController.getLiveOrders(OrdersLiveRequest(storeIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ response ->
                activeOrdersManager.cacheOrders(response)
                // A null data list gives an empty inbox; each row starts with a notification count
                // of 0 and the current time in milliseconds.
                itemsSubject.onNext(response.data.orEmpty().map { order ->
                    ConversationItemViewModel(Conversation(order, 0, System.currentTimeMillis()), ::openClientChat)
                })
            }, {
                // A failed fetch empties the inbox instead of keeping the previous rows, and the
                // error goes no further.
                itemsSubject.onNext(emptyList())
            }))
    }

    /**
     * A request about an order opens that order's chat.
     */
    fun show(request: SupportRequest) {
        orderChatSubject.onNext(Triple(request.target, null, request))
    }

    fun onStartConversationClick(view: View) {
        clientPartnerChatSubject.onNext(Triple(null, false, null))
    }

    fun closeSupportChat() {
        inboxSubject.onNext(true)
    }

    private fun openClientChat(conversation: Conversation) {
        clientPartnerChatSubject.onNext(Triple(conversation.orderLiveData, false, null))
    }

    override fun dispose() {
        disposables.clear()
    }
}
