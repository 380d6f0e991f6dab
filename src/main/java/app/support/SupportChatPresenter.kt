/*
 * Runs the support chat for one order. It checks whether the realtime backend is on, fetches a
 * token, signs into Firebase with it, then watches the order's notification and chat nodes and
 * publishes them as one timestamp-sorted list of view items. Bindable fields carry loading flags,
 * input state, toolbar text and the rating form, while subjects carry predefined replies,
 * dialog-close and error events. attach starts the flow, and dispose clears every subscription
 * held in the shared CompositeDisposable. ratingBody supplies the order id for each request and
 * database path, so setRatingBody has to run before those requests fire.
 */
package app.support

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import actions.ClickAction
import app.controllers.SessionManager
import app.controllers.CartRepository
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.extensions.RxExtensions
import app.extensions.StringUtils
import firebase.rx.observeChatMessages
import firebase.rx.observeSingleEvent
import app.orders.dao.OrderRepository
import app.resources.ResourceProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage
import com.valvavan.restaurants.presentation.screens.support.model.ChatMessageBody
import com.valvavan.restaurants.presentation.screens.support.model.NotificationBody
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportMessage
import com.valvavan.restaurants.presentation.screens.support.model.SupportRating
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.NoSuchElementException

class SupportChatPresenter(
    private val profileController: SessionManager,
    private val supportController: CartRepository,
    private val databaseController: OrderRepository,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager
) : AttachableViewModel {
    /**
     * Assigned only in onRealtimeAvailable, after sign-in succeeds. observeNotificationsAndChats
     * reads both references, so neither may be touched before then.
     */
    private lateinit var chatReference: DatabaseReference
    private lateinit var notificationReference: DatabaseReference
    /**
     * Read once, lowercased, and used as the first segment of both database paths.
     */
    private val countryCode by lazy {
        prefsManager.getString(PreferenceKeys.cityCode).lowercase()
    }
    private val profile by lazy { profileController.getProfile() }
    private val disposables by lazy { CompositeDisposable() }
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * A PublishSubject does not replay, so lists pushed before the view subscribes to
     * predefinedItems are not seen.
     */
    private val predefinedMessages = PublishSubject.create<List<SupportMessage>>()
    /**
     * A BehaviorSubject hands its latest list to late subscribers; attach seeds it with an empty
     * list so chatItems emits at once.
     */
    private val chats = BehaviorSubject.create<List<ChatMessage>>()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    val toolbarTitle = ObservableField<String>()
    val chatText = ObservableField<String>()
    val messageText = ObservableField<String>()
    val ratingComment = ObservableField<String>()
    val inputEnabled = ObservableBoolean()
    val showNoMatch = ObservableBoolean()
    val notificationsLoading = ObservableBoolean()
    val chatLoading = ObservableBoolean()
    val ratingLoading = ObservableBoolean()
    val ratingVisible = ObservableBoolean()
    val ratingSatisfied = ObservableBoolean()
    val ratingValue = ObservableInt()
    /**
     * Given to each SupportMessageItem, so tapping a predefined reply sends it as a notification
     * through onMessageReceived.
     */
    private val messageClickHandler: (SupportMessage) -> Unit = { message ->
        onMessageReceived(
            message
        )
    }

    /**
     * Clearing the field afterwards makes subscribeToInput disable input again.
     */
    private val onSendMessage = ClickAction {
        sendChatMessage(messageText.get() ?: "")
        messageText.set("")
    }
    private val onSubmitRating = ClickAction {
        submitRatingRequest()
    }
    /**
     * Holds a default until setRatingBody replaces it. Its message is matched against predefined
     * typifications and set to null once sent.
     */
    private var ratingBody = RatingBody()
    val predefinedItems: Observable<List<DataListItem>> = predefinedMessages
            .map {
                it.map { SupportMessageItem(it, messageClickHandler) }
            }
    /**
     * The side effects run on every emission and for each subscriber. markAsRead and
     * buildViewModels, which calls loadRating, run again each time the chat changes.
     */
    val chatItems: Observable<List<DataListItem>> = chats.map {
        markAsRead(it)
        buildViewModels(it)
    }
    val sendAction: ClickAction get() = onSendMessage
    val submitAction: ClickAction get() = onSubmitRating
    val closeDialogStream: Observable<Unit> get() = closeDialogSubject.hide()
    val errorStream: Observable<String> get() = showErrorSubject.hide()

    /**
     * The order matters: seeding the list first gives the view an empty chat before any network
     * work starts.
     */
    override fun attach() {
        chats.onNext(arrayListOf())
        subscribeToInput()
        loadSupportStatus()
    }

    /**
     * clear keeps the container usable, so a later attach can add new subscriptions. Only two of
     * the loading flags are reset here.
     */
    override fun dispose() {
        disposables.clear()
        notificationsLoading.set(false)
        showNoMatch.set(false)
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    /**
     * Emptying chatText lets appendSenderName fill it from the next incoming message that has a
     * name.
     */
    fun setRatingBody(ratingBody: RatingBody) {
        chatText.set("")
        toolbarTitle.set(
                androidProvider.getString(
                        R.string.chat_toolbar_title,
                        ratingBody.orderId
                )
        )
        this.ratingBody = ratingBody
    }

    /**
     * Sends the score and comment from the form. Success has no handler, and ratingLoading stays
     * on only while the request is in flight.
     */
    fun submitRatingRequest() {
        disposables.add(
                supportController.sendSupportRating(
                        ratingBody.orderId,
                        ratingBody.storeId,
                        profile.id,
                        ratingValue.get(),
                        ratingComment.get()
                )
                        .doOnSubscribe { ratingLoading.set(true) }
                        .doFinally { ratingLoading.set(false) }
                        .subscribe({

                        }, {
                            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
                        })
        )
    }

    /**
     * A null token does nothing and emits no error. A failed sign-in with no exception emits an
     * empty error string.
     */
    private fun signInWithToken(token: String?, realtimeDatabase: String) {
        token?.let {
            firebaseAuth.signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onRealtimeAvailable(realtimeDatabase)
                } else {
                    val error = task.exception?.run {
                        ErrorMessages.getErrorMessage(this)
                    } ?: ""
                    showErrorSubject.onNext(error)
                }
            }
        }
    }

    /**
     * NoSuchElementException means no rating exists yet, so the form is shown empty. Other errors
     * go to errorStream.
     */
    private fun loadRating(hasSupportSender: Boolean) {
        if (hasSupportSender) {
            disposables.add(supportController.getSupportRating(ratingBody.orderId)
                    .subscribe({
                        applyRating(it)
                    }, {
                        if (it is NoSuchElementException) {
                            ratingVisible.set(true)
                        } else {
                            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
                        }
                    }))
        }
    }

    /**
     * Only the first incoming message with a name sets the subtitle. For example, a name X gives "
     * - X", and later names are ignored until chatText is cleared.
     */
    private fun appendSenderName(message: ChatMessage) {
        if (chatText.get().isNullOrEmpty() && !message.name.isNullOrEmpty()) {
            chatText.set(" - ${message.name}")
        }
    }

    private fun applyRating(rating: SupportRating) {
        ratingVisible.set(true)
        // A score from 1 to 3 counts as satisfied: 3 gives true, while 4 or 0 gives false.
        ratingSatisfied.set(rating.score in 1..3)
        ratingValue.set(rating.score)
        ratingComment.set(rating.description)
    }

    // Blocks the calling thread until the local database answers.
    private fun hasActiveOrderSession() =
            databaseController.isOrderInfoEnabled(ratingBody.orderId)
                    .subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Picks tablet_support messages that came from someone other than this profile, are not yet
     * viewed and have an id, and calls closeSupportTicket for each on the io scheduler. Failures
     * are not reported.
     */
    private fun markAsRead(messages: List<ChatMessage>) {
        Completable.fromCallable {
            messages
                .filter { it.chat_type == "tablet_support" && !(it.sender_id == profile.id) && !it.viewed && it.id != null }
                .forEach {
                    supportController.closeSupportTicket(it.id!!).subscribe({}, {
                        ErrorMessages.getErrorMessage(it)
                    })
                }
        }
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                })
    }

    /**
     * combineLatest emits only after both nodes have delivered once. Each later change to either
     * node merges the two lists again and sorts them by timestamp.
     */
    private fun observeNotificationsAndChats() {
        notificationsLoading.set(true)
        disposables.add(
                Flowable.combineLatest(
                        notificationReference.observeChatMessages(),
                        chatReference.observeChatMessages(),
                        BiFunction<List<ChatMessage>, List<ChatMessage>, List<ChatMessage>> { notifications, chats ->
                            (notifications + chats).sortedBy { it.timestamp }
                        }
                )
                .subscribe({ chats.onNext(it) }, { ErrorMessages.getExceptionMessage(it) }))
    }

    /**
     * The send action is enabled only while the typed text is non-empty.
     */
    private fun subscribeToInput() {
        disposables.add(
            RxExtensions.observeText(messageText)
            .subscribe({
            inputEnabled.set(it.isNotEmpty())
        }, {
            ErrorMessages.getErrorMessage(it)
        }))
    }

    /**
     * A support sender anywhere in the list triggers a rating lookup. sender_type "tablet" gives
     * an outgoing bubble, and any other value gives an incoming one.
     */
    private fun buildViewModels(list: List<ChatMessage>): List<DataListItem> {
        loadRating(list.any { it.sender_type == "support" })
        return list.map {
            if (it.sender_type == "tablet") {
                OutgoingChatItem(it)
            } else {
                appendSenderName(it)
                IncomingChatItem(it)
            }
        }
    }

    /**
     * Proceeds only when realtimeStatus is exactly "ON" and a database name is present. Otherwise
     * it hides the loader and reports that the chat is unavailable.
     */
    private fun loadSupportStatus() {
        disposables.add(supportController.getFirebaseStatus()
                .doOnSubscribe { chatLoading.set(true) }
                .subscribe({
                    if ("ON" == it.realtimeStatus && it.realtimeDatabase != null) {
                        subscribeRealtime(it.realtimeDatabase)
                    } else {
                        chatLoading.set(false)
                        showErrorSubject.onNext(
                                androidProvider.getString(R.string.chat_realtime_unavailable)
                        )
                    }
                }, {
                    showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
                }))
    }

    /**
     * After the server accepts the message, the order is flagged locally as having a chat, but
     * only if hasActiveOrderSession is false. That check blocks the thread that receives the
     * result.
     */
    private fun sendChatMessage(text: String) {
        val messageBody = ChatMessageBody(ratingBody.orderId, profile.getName(), text, profile.id)
        disposables.add(
            supportController.sendChatMessage(messageBody)
            .subscribe({
            if (!hasActiveOrderSession())
                sendText(text)
        }, {
            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
        }))
    }

    // Flags the order in the local database once a message has gone out.
    private fun sendText(message: String?) {
        // Null or blank text writes nothing. On success ratingBody.message is set to null so the
        // same text is not sent again.
        if (StringUtils.hasText(message)) {
            disposables.add(
                Single.fromCallable {
                    databaseController.setOrderInfoHasChat(ratingBody.orderId, true)
                }.subscribeOn(
                    Schedulers
                            .io()
                )
                    .subscribe({
                    ratingBody.message = null
                }, {
                    ErrorMessages.getExceptionMessage(it)
                }))
        }
    }

    /**
     * Starts watching the chat and sends the chosen reply's description, with its typification
     * passed in both of the last two fields. It then forwards ratingBody.message to sendText.
     */
    private fun onMessageReceived(message: SupportMessage) {
        observeNotificationsAndChats()
        showNoMatch.set(false)
        disposables.add(
            supportController.sendNotification(
            NotificationBody(
                ratingBody.orderId,
                profile.getName(),
                message.description ?: "",
                profile.id,
                message.typification ?: "",
                message.typification ?: ""
            ))
            .subscribe({
            if (!hasActiveOrderSession())
                sendText(ratingBody.message)
        }, {
            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
        }))
    }

    // A snapshot that cannot be read as a message map counts as a tablet message.
    private fun isTabletMessage(it: DataSnapshot): Boolean {
        // Reads the value of the first child. For example, {k: {sender_type: "tablet"}} gives
        // true, while {k: {sender_type: "support", receiver_type: "support"}} gives false. An
        // empty map makes first() throw, and a null or non-map value fails the cast; both land in
        // the catch and return true.
        return try {
            val valuesMap = it.value as HashMap<*, *>
            val message = valuesMap[valuesMap.keys.first()] as HashMap<*, *>
            message["receiver_type"] == "tablet" || message["sender_type"] == "tablet"
        } catch (exception: Exception) {
            true
        }
    }

    /**
     * When a predefined message's typification equals ratingBody.message, it is sent without user
     * input. Otherwise the no-match flag is raised and the full list is offered.
     */
    private fun fetchSupportMessages() {
        disposables.add(
            supportController.getPredefinedMessages()
            .doFinally { chatLoading.set(false) }
            .subscribe({
            val notification = it.messages?.find { it.typification == ratingBody.message }
            if (notification != null) {
                onMessageReceived(notification)
            } else {
                showNoMatch.set(true)
                it.messages?.let { predefinedMessages.onNext(it) }
            }
        }, {
            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
        }))
    }

    /**
     * chatLoading is on only while the token request is pending; sign-in then continues outside
     * this stream.
     */
    private fun subscribeRealtime(realtimeDatabase: String) {
        disposables.add(
            profileController.getFirebaseToken()
            .doOnSubscribe { chatLoading.set(true) }
            .doFinally { chatLoading.set(false) }
            .subscribe({
            signInWithToken(it.token, realtimeDatabase)
        }, {
            showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
        }))
    }

    /**
     * Each order has its own node for tablet support chat under the country segment.
     */
    private fun chatReferenceFor(realtimeDatabase: String, orderId: Long) =
            FirebaseDatabase.getInstance(realtimeDatabase)
                    .getReference("$countryCode/orders/$orderId/chats/tablet_support")

    /**
     * Notifications are kept beside the chats node of the same order.
     */
    private fun notificationReferenceFor(realtimeDatabase: String, orderId: Long) =
            FirebaseDatabase.getInstance(realtimeDatabase)
                    .getReference("$countryCode/orders/$orderId/notifications")

    /**
     * Both references are built before the one-time read, because observeNotificationsAndChats
     * uses them. A snapshot that passes the filter starts the live feed. When the filter drops it,
     * the stream completes without an item, and the completion callback loads the predefined
     * messages.
     */
    private fun onRealtimeAvailable(realtimeDatabase: String) {
        chatReference = chatReferenceFor(realtimeDatabase, ratingBody.orderId)
        notificationReference = notificationReferenceFor(realtimeDatabase, ratingBody.orderId)
        disposables.add(
            notificationReference.observeSingleEvent()
            .filter { isTabletMessage(it) }
            .doOnComplete { chatLoading.set(false) }
            .subscribe({
                observeNotificationsAndChats()
            }, { showErrorSubject.onNext(ErrorMessages.getExceptionMessage(it)) }, { fetchSupportMessages() })
        )
    }


    companion object
}
