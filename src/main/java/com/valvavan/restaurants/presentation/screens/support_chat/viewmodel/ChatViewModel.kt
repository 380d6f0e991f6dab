/*
 * Runs a partner tablet's support chat: it sets Firebase paths and request fields by conversation
 * type, signs in to Firebase when no user is present, and listens to three FirebaseController
 * streams (full message lists, single changed items and chat metadata). Incoming lists are
 * filtered to the current chat and passed through header, unread-count, suggestion and welcome
 * logic. WidgetsController then turns them into widgets, which reach the screen as ChatActions on
 * one LiveData. Outgoing text goes to ChatController, and the chat id it returns is stored in
 * PrefsManager under a key chosen by conversation type. initConversation must run before connect
 * or any other method that reads the lateinit conversationType. All subscriptions share the
 * disposables container, which onPause clears and connect recreates once it is disposed.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.resources.ResourceProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.support_chat.model.AddChatResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.AdditionalParams
import com.valvavan.restaurants.presentation.screens.support_chat.model.ChatActions
import com.valvavan.restaurants.presentation.screens.support_chat.model.CloseChat
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryCodeAndFlag
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryPrefixList
import com.valvavan.restaurants.presentation.screens.support_chat.model.FirebaseAction
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessagesReadRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.PortalInfo
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatMetadata
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.ConversationType
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.subjects.PublishSubject
import app.extensions.addTo
import app.extensions.applyCompletableSchedulers
import app.extensions.applyObservableSchedulers
import app.extensions.applySingleSchedulers
import app.extensions.DateUtils.formatDate
import app.extensions.DateUtils.formatIsoDateUtc
import app.extensions.isNotNullOrEmpty
import app.extensions.orZeroLong
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import app.controllers.ChatController
import app.controllers.FirebaseController
import app.controllers.RealtimeConfigurationController
import app.controllers.WidgetsController
import app.order.management.OrderManagementRequest
import order_cache.OrderLiveDataCache
import app.support.chat.ChatWidgetContent
import app.analytics.Analytics
import app.controllers.SessionManager
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Also observes the host lifecycle, so onPause can drop cached Firebase messages and every pending
 * subscription.
 */
class ChatViewModel(
    private val firebaseController: FirebaseController,
    private val realtimeConfigurationController: RealtimeConfigurationController,
    private val chatController: ChatController,
    private val widgetsController: WidgetsController,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val activeOrdersManager: OrderLiveDataCache
) : BaseChatViewModel(), LifecycleObserver {

    /**
     * Null or empty means no chat exists yet; in that state updateMessages accepts messages from
     * any chat and sendWelcomeIfEmpty may open one. It is set by connect from prefs and by
     * saveChatId.
     */
    private var chatId: String? = null
    /**
     * Taken from metadata ticket_id and reset by clearChat; enableBottomInput shows the input only
     * while it is non-empty.
     */
    private var ticketId: String? = null
    /**
     * Kept so a later metadata update shows the input in whatever state enableBottomInput last
     * asked for.
     */
    private var inputEnabled = false
    /**
     * Unread count is the filtered list size minus the baseline in previousUnreadCount, which
     * emitChatState takes from messages.size. For example, 12 messages against a baseline of 9
     * sends 3 on rxBus.
     */
    private var unreadCount = 0
    private var previousUnreadCount = 0
    private var realtimeUrl: String? = null
    /**
     * Lateinit: reading it before initConversation throws.
     */
    private lateinit var conversationType: ConversationType
    /**
     * Blocks a second automatic welcome request while one is in flight; clearChat resets it, and
     * so does a failed welcome send.
     */
    private var requestPending = false
    /**
     * Marks the in-flight request as the automatic empty welcome message. onChatAdded clears it,
     * and onSendError checks it before resetting requestPending.
     */
    private var retrying = false
    private var orderId: String? = null
    private var clientName: String? = null
    /**
     * True when initConversation passes it or when the latest list holds the modification
     * suggestion key. It lets order chats get a bot reply, switches the bot key, adds the order
     * modification to the params and sets substitutionFlow.
     */
    private var hasSuggestion = false
    /**
     * Its initialModification is sent only while hasSuggestion is true.
     */
    private var orderContext: OrderManagementRequest? = null

    // region Events
    private val _actions: MutableLiveData<ChatActions> = MutableLiveData()
    /**
     * Each assignment to _actions is one screen command. Observers that are inactive while several
     * commands are set in a row see only the last of them.
     */
    val actions: LiveData<ChatActions> get() = _actions
    // endregion

    private var countriesList: MutableList<CountryCodeAndFlag> = arrayListOf()
    private var generatedName = ""
    /**
     * Defaults for the partner tablet chat. connect and switchToClientPartner overwrite them for
     * client-partner and order chats, and sendTextMessage copies them into chatType, receiverType,
     * key, channel and source.
     */
    private var chatPath = "support_non_live_chats/tablet_support"
    private var source = "support_partner"
    private var clientId = ""
    private var channel = "tablet"
    private var campaignId = ""
    private var fromChatManager = "chat_bot_partners_main_menu"

    /**
     * Keyed by messageId, with an empty string when the id is missing, and kept in insertion
     * order. It deduplicates added messages and rebuilds the list after an update or delete.
     * Messages that have no id all share the empty key.
     */
    private val messagesMap: LinkedHashMap<String, MessageResponse> = linkedMapOf()
    /**
     * A PublishSubject, so subscribers get only the states emitted after they subscribe.
     */
    private val supportChatSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val fireAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * The latest filtered list. It can hold a synthetic contact-support widget at index 0.
     */
    private var messages: MutableList<MessageResponse> = arrayListOf()
    /**
     * Starts true. An empty list leads back to the previous screen only once this is false, and
     * that happens when a suggestion message is seen or 3000 ms after onMessageCreated. Handling
     * that empty list sets it back to true.
     */
    private var initialLoad = true

    // region UI
    private val userId = profileController.getProfile().id.toString()

    val orderIdLive = MutableLiveData<String>()
    val inputLocked = MutableLiveData<Boolean>()
    val countries: ObservableField<List<String>> = ObservableField()
    val selectedCountry: ObservableField<CountryCodeAndFlag?> = ObservableField()
    /**
     * The index comes from the spinner and must lie inside countriesList, which applyCountries
     * fills in the same order as countries.
     */
    val countrySelector: Consumer<Int> = Consumer { index ->
        selectedCountry.set(countriesList[index])
    }

    val headerTitle: ObservableField<String?> = ObservableField()
    val headerSubtitle: ObservableField<String?> = ObservableField()

    /**
     * Lowercased cityCode, read on first use and then kept. It feeds the analytics country and the
     * order live path.
     */
    private val countryCode: String by lazy {
        prefsManager.getString(PreferenceKeys.cityCode).lowercase(Locale.getDefault())
    }

    val isClientPartner: ObservableField<Boolean?> = ObservableField()
    val chatTitle: ObservableField<String?> = ObservableField()
    val clientNameLive: ObservableField<String?> = ObservableField()
    val contactButtonVisible: ObservableField<Boolean?> = ObservableField()

    // The chat layouts bind this state under their own names: the country spinner, the order id
    // text, the chat shown while the input is locked, the client-partner input and the storekeeper
    // header.
    val partnerNames get() = countries
    val spinnerSelection get() = countrySelector
    val errorMessage get() = orderIdLive
    val loading get() = inputLocked
    val sendEnabled get() = isClientPartner
    val titleText get() = headerTitle
    val subtitleText get() = headerSubtitle

    /**
     * clientId starts as the profile id string, so client-directed requests have a receiver before
     * setClientInfo supplies the real client.
     */
    init {
        val profileClientId = profileController.getProfileIdString().orEmpty()
        generatedName = profileClientId
        clientId = profileClientId
    }
    // endregion

    private fun allowsBotReply(): Boolean {
        // Order chats get an automatic bot reply only when there is a modification suggestion;
        // every other type always allows one.
        return hasSuggestion || conversationType != ConversationType.ORDER
    }

    fun removeAttachment() {
        _actions.value = ChatActions.RemoveAttachment
    }

    /**
     * Besides publishing the state, it zeroes the badge and takes the current message count as the
     * new unread baseline, so later lists count only newer messages.
     */
    fun emitChatState(state: Boolean) {
        supportChatSubject.onNext(state)
        unreadCount = 0
        rxBus.send(ScreenEvent.CountChanged(unreadCount))
        previousUnreadCount = messages.size
    }

    fun observeSupportChat(): Observable<Boolean> {
        // hide() exposes the subject as a plain Observable, so callers can only listen.
        return supportChatSubject.hide()
    }

    fun sendAction(action: ChatActions) {
        _actions.value = action
    }

    /**
     * Steps run in this order: local state and the stored chat id are cleared, state true is
     * emitted, client and order chats navigate back, and finally onCleared disconnects Firebase.
     */
    private fun exitChat() {
        clearChat()
        emitChatState(true)
        if (isClientOrOrderChat()) {
            _actions.value = ChatActions.OnBackPressed
        }
        onCleared()
    }

    /**
     * True only for a client-partner chat with a known order id; it switches sendTextMessage to
     * client-directed receiver, name and chatId values.
     */
    private fun hasClientPartnerOrder(): Boolean {
        return conversationType == ConversationType.CLIENT_PARTNER && orderId.isNotNullOrEmpty()
    }

    /**
     * saveChatId("") also rewrites the stored id for the current type, so the next connect starts
     * without the old chat.
     */
    private fun clearChat() {
        orderId = ""
        orderIdLive.value = ""
        inputLocked.value = false
        ticketId = null
        inputEnabled = false
        messagesMap.clear()
        messages.clear()
        requestPending = false
        _actions.value = ChatActions.ClearChat
        saveChatId("")
    }

    fun showBottomSheet() {
        _actions.value = ChatActions.ShowBottomSheet
    }

    private fun isClientOrOrderChat(): Boolean {
        return conversationType == ConversationType.CLIENT_PARTNER ||
            conversationType == ConversationType.ORDER
    }

    /**
     * Sends an empty text to open a new chat so the bot can greet. Both flags are set before
     * sending, so later list updates that arrive before the response do not send it again.
     */
    private fun sendWelcomeIfEmpty() {
        if (messages.isEmpty() && chatId.isNullOrEmpty() && !requestPending && allowsBotReply()) {
            retrying = true
            requestPending = true
            sendTextMessage("", "text")
        }
    }

    /**
     * A blank key falls back to fromChatManager inside sendTextMessage.
     */
    fun sendText(text: String, key: String? = null) {
        sendTextMessage(text, "text", key = key)
    }

    fun closeConversation(resolved: Boolean) {
        // closeChatRequest below does nothing if chatId is still empty.
        sendTextMessage(androidProvider.getString(R.string.support_chat_restaurant_close_conversation), "text")
        if (resolved) {
            trackEvent("CHAT_RESOLVE_USER_SUPPORT_PARTNER_WEB_CHAT")
        } else {
            trackEvent("CHAT_NOT_RESOLVE_USER_SUPPORT_PARTNER_WEB_CHAT")
        }
        closeChatRequest(shouldExit = true)
    }

    private fun trackEvent(eventType: String) {
        // One Date feeds the ISO date, day and hour, so the three fields agree. The store id comes
        // from the order cache for the current orderId, which is empty when none is set.
        val currentTime = Date()
        val storeId = activeOrdersManager.getStoreId(orderId.orEmpty())
        val mapParams = hashMapOf(
                "payload.order_id" to orderId.orEmpty(),
                "payload.store_id" to storeId,
                "channel" to "ValvavanAliados",
                "country" to countryCode,
                "date" to currentTime.formatIsoDateUtc(),
                "day" to formatDate(currentTime, "yyyy-MM-dd"),
                "hour" to formatDate(currentTime, "HH:mm:ss"),
                "user_email" to profileController.getProfile().email
        )

        Analytics.logEvent(eventType, mapParams)
    }

    fun closeChatWithDefaults() {
        closeChatRequest()
    }

    /**
     * Defaults to exiting. Without a chat id nothing happens. Success and error both call
     * onChatClosed, so the screen exits or goes back even when the server call fails.
     */
    fun closeChatRequest(shouldExit: Boolean? = true, autoNavigateBack: Boolean? = false) {
        if (chatId.isNotNullOrEmpty()) {
            val closeChat = chatController
                    .closeChat(CloseChat(chatId = chatId.orEmpty()))
                    .applySingleSchedulers()
                    .subscribe({
                        onChatClosed(shouldExit, autoNavigateBack)
                    }, {
                        onChatClosed(shouldExit, autoNavigateBack)
                    })
            closeChat.addTo(disposables)
        }
    }

    /**
     * Order chats drop the pending mark that onChatAdded set. With both flags true, exitChat and
     * an extra OnBackPressed both run.
     */
    private fun onChatClosed(shouldExit: Boolean?, autoNavigateBack: Boolean?) {
        if (conversationType == ConversationType.ORDER) {
            activeOrdersManager.clearPending(orderId)
        }
        if (shouldExit == true) {
            exitChat()
        }
        if (autoNavigateBack == true) {
            _actions.value = ChatActions.OnBackPressed
        }
    }

    /**
     * Adds a synthetic widget message only to a non-empty order chat without a suggestion.
     * updateMessages later sorts by timestamp, so its final place depends on the timestamp
     * MessageResponse gives it.
     */
    private fun addContactSupportWidget() {
        if (conversationType == ConversationType.ORDER && messages.isNotEmpty() && !hasSuggestion) {
            val body = androidProvider.getString(R.string.support_chat_contact_support)
            // The body is embedded in a single-quoted literal that widget mapping reads as a
            // chatNotification.
            val notification = "{chatNotification: {body: '$body'}}"
            val response = MessageResponse(
                    widget = notification,
                    dataType = "widget",
                    readerActor = "client"
            )

            messages.add(0, response)
        }
    }

    /**
     * The flag is kept even when no ticket id exists yet; handleMetadata applies it once one
     * arrives.
     */
    fun enableBottomInput() {
        inputEnabled = true
        if (ticketId.isNotNullOrEmpty()) {
            _actions.value = ChatActions.ShowBottomInput(show = true, showButton = false)
        }
    }

    fun showContinueChat() {
        _actions.value = ChatActions.ShowBottomSheet
        if (isClientOrOrderChat()) {
            trackEvent("CONTINUE_CHAT_USER_SUPPORT_PARTNER_WEB_CHAT")
        }
    }

    fun loadChat(orderId: String? = null) {
        // The controller streams are subscribed first, then the realtime connection is opened for
        // the current type.
        subscribeToFirebase()
        connectRealtime(orderId)
    }

    fun connectRealtime(orderId: String?) {
        // A missing non-live chat configuration leaves the URL empty.
        realtimeUrl = realtimeConfigurationController.getNonLiveChat()?.url.orEmpty()
        when (conversationType) {
            ConversationType.CLIENT_PARTNER -> firebaseController.connect(realtimeUrl.orEmpty())
            ConversationType.ORDER -> sendLiveChatUpdate(orderId.orEmpty())
            else -> firebaseController.subscribePath(realtimeUrl.orEmpty(), Long.MAX_VALUE, false)
        }
    }

    private fun sendLiveChatUpdate(orderId: String) {
        // The path is a string resource formatted with countryCode and the order id, so for
        // example "co" and "123" fill its two arguments.
        firebaseController.subscribeToPath(
                realtimeUrl.orEmpty(),
                androidProvider.getString(R.string.supportchat_chat_partners_orders_live, countryCode, orderId),
                Long.MAX_VALUE
        )
    }

    private fun loadRealtimeConfig(orderId: String? = null) {
        // The realtime database is synced first, and only its completion loads the chat; the error
        // callback is empty.
        val loadRealtimeConfigDisposable = realtimeConfigurationController
                .syncRealtimeDataBase()
                .applyCompletableSchedulers()
                .subscribe({
                    loadChat(orderId)
                }, {})
        loadRealtimeConfigDisposable.addTo(disposables)
    }

    fun attachImage() {
        _actions.value = ChatActions.AttachImage
    }

    fun takePhoto() {
        _actions.value = ChatActions.TakePhoto
    }

    fun showGallery() {
        _actions.value = ChatActions.ShowGallery
    }

    // The add-image sheet: pick from the gallery, take a photo, or drop the attachment.
    fun imageClick() = showGallery()
    /**
     * The layout's retry action opens the camera.
     */
    fun retryClick() = takePhoto()
    fun backClick() = removeAttachment()

    // The storekeeper header: the left action hides (true) or closes (false) the chat, the right
    // one offers to end the conversation.
    fun onLeftActionClick(state: Boolean) = emitChatState(state)
    fun onRightActionClick() = showBottomSheet()

    // The send icon asks the screen for what the partner wrote.
    fun onSendIconClick() = sendAction(ChatActions.WriteMassage(""))

    /**
     * Sends ScreenEvent.Initial rather than a count.
     */
    fun clearBadge() {
        rxBus.send(ScreenEvent.Initial)
    }

    fun onBackRequested() {
        // Client-partner chats with a chat id are closed on the server before navigating back.
        // Other cases go back without closing.
        if (conversationType == ConversationType.CLIENT_PARTNER && chatId.isNotNullOrEmpty()) {
            closeChatRequest(shouldExit = false, autoNavigateBack = true)
        } else {
            _actions.value = ChatActions.OnBackPressed
        }
    }

    fun uploadAttachment(filePath: String, type: String) {
        // This reconnects the realtime path before uploading, so the uploaded media can appear
        // through the chat stream.
        connectRealtime(null)
        val file = File(filePath)
        // The upload path is fixed and does not follow chatPath. Both callbacks are empty, so the
        // screen sees the upload only through the realtime stream.
        val uploadMedia = chatController
                .uploadAttachment(file, type, "support_non_live_chats/tablet_support")
                .applySingleSchedulers()
                .subscribe({}, {})
        uploadMedia.addTo(disposables)
    }

    private fun handleSingleItem(dataItem: Pair<MessageResponse, FirebaseAction>?) {
        // A null pair or null message is ignored. Otherwise the single message is mapped to a
        // widget first and then dispatched by its Firebase action.
        dataItem?.first?.let { messageResponse ->
            val singleItem = widgetsController.mapWidget(messageResponse)
                    .applySingleSchedulers()
                    .subscribe({ widget ->
                        handleFirebaseAction(dataItem, messageResponse, widget)
                    }, {})
            singleItem.addTo(disposables)
        }
    }

    fun stopListening() {
        firebaseController.clearMessages()
    }

    /**
     * Full lists go to updateMessages, single changes to handleSingleItem and metadata to
     * handleMetadata. Each call adds three more subscriptions to disposables.
     */
    private fun subscribeToFirebase() {
        val chatDisposable = firebaseController
                .observeMessages()
                .applyObservableSchedulers()
                .subscribe { chatList ->
                    updateMessages(chatList)
                }
        chatDisposable.addTo(disposables)

        val singleItemDisposable = firebaseController
                .observeMessagesAndActions()
                .applyObservableSchedulers()
                .subscribe { dataItem ->
                    handleSingleItem(dataItem)
                }
        singleItemDisposable.addTo(disposables)

        val metaDataDisposable = firebaseController
                .getMetadata()
                .applyObservableSchedulers()
                .subscribe { metadata ->
                    handleMetadata(metadata)
                }
        metaDataDisposable.addTo(disposables)
    }

    private fun handleFirebaseAction(
            dataItem: Pair<MessageResponse, FirebaseAction>,
            messageResponse: MessageResponse,
            widget: Pair<MessageResponse, ChatWidgetContent?>
    ) {
        // Any action other than ADDED or DELETED is treated as an update.
        when (dataItem.second) {
            FirebaseAction.ADDED -> handleAddedMessage(messageResponse, widget)
            FirebaseAction.DELETED -> removeMessage(messageResponse)
            else -> updateMessage(messageResponse)
        }
    }

    /**
     * A missing ticket id hides the input without clearing the ticketId stored earlier.
     */
    private fun handleMetadata(metadata: SupportChatMetadata) {
        val newTicketId = metadata.ticket_id
        if (newTicketId != null) {
            ticketId = newTicketId
            _actions.value = ChatActions.ShowBottomInput(inputEnabled, false)
        } else {
            _actions.value = ChatActions.ShowBottomInput(show = false, showButton = false)
        }
    }

    /**
     * The message's chat id is also persisted through saveChatId. Client and order chats title
     * with the order id only when the first order message has one; otherwise they show the generic
     * title and the contact button. Partner chats use the sender name if present, and an order id
     * unlocks the input.
     */
    private fun updateHeader(messageResponse: MessageResponse?, orderMessages: List<MessageResponse>) {
        if (messageResponse == null) return
        messageResponse.chatId?.let { saveChatId(it) }
        if (isClientOrOrderChat()) {
            isClientPartner.set(true)
            if (!orderMessages.firstOrNull()?.orderId.isNullOrEmpty()) {
                contactButtonVisible.set(false)
                chatTitle.set(messageResponse.orderId)
            } else {
                contactButtonVisible.set(true)
                chatTitle.set(androidProvider.getString(R.string.support_inbox_chat_with_clients))
            }
            if (messageResponse.orderId.isNotNullOrEmpty()) {
                orderId = messageResponse.orderId.orEmpty()
            }
        } else {
            isClientPartner.set(false)
            if (messageResponse.senderName.isNotNullOrEmpty()) {
                headerTitle.set(messageResponse.senderName)
                headerSubtitle.set(androidProvider.getString(R.string.support_chat_specialized_assistant))
            } else {
                headerTitle.set(androidProvider.getString(R.string.support_chat_header_title))
                headerSubtitle.set(androidProvider.getString(R.string.support_chat_header_subtitle))
            }
            if (messageResponse.orderId.isNotNullOrEmpty()) {
                val newOrderId = messageResponse.orderId.orEmpty()
                orderId = newOrderId
                orderIdLive.value = newOrderId
                inputLocked.value = false
            }
        }
    }

    /**
     * Duplicates by message id are dropped. The header is updated with an empty order list, so
     * client and order chats fall back to the generic title. The widget is appended alone with no
     * delay, and messages is left untouched.
     */
    private fun handleAddedMessage(
            messageResponse: MessageResponse,
            widget: Pair<MessageResponse, ChatWidgetContent?>
    ) {
        if (!messagesMap.containsKey(messageResponse.messageId.orEmpty())) {
            updateHeader(messageResponse, arrayListOf())
            messagesMap[messageResponse.messageId.orEmpty()] = messageResponse
            _actions.value = ChatActions.AddMessage(
                    message = widget,
                    delay = 0L
            )
        }
    }

    /**
     * Updates for other chats are ignored. The map entry is replaced and the whole list is
     * filtered and mapped again.
     */
    private fun updateMessage(messageResponse: MessageResponse) {
        if (messageResponse.chatId == chatId) {
            messagesMap[messageResponse.messageId.orEmpty()] = messageResponse
            updateMessages(messagesMap.values.toList())
        }
    }

    /**
     * Unlike updates, removals do not check the chat id.
     */
    private fun removeMessage(messageResponse: MessageResponse) {
        messagesMap.remove(messageResponse.messageId.orEmpty())
        updateMessages(messagesMap.values.toList())
    }

    /**
     * An empty list after a loaded chat (initialLoad false) goes back. An empty list during the
     * first load falls to the else branch instead, which can send the welcome.
     */
    private fun updateMessages(chatList: List<MessageResponse>) {
        if (chatList.isEmpty() && !initialLoad) {
            initialLoad = true
            onBackRequested()
        } else {
            // Keeps messages of the current chat, or of any chat while none is set, whose
            // readerActor is empty or "partner". For example, with chatId "a", a message from "b"
            // and one with readerActor "client" are both dropped.
            val filteredList = chatList.filter { response ->
                (response.chatId == chatId || chatId.isNullOrEmpty()) &&
                    (response.readerActor.isNullOrEmpty() || response.readerActor == "partner")
            }
            // The newest message by timestamp sets the header; a missing timestamp counts as 0.
            val recentChat = filteredList.maxByOrNull { it.timestamp.orZeroLong() }
            val orderMessages = filteredList.filter { it.orderId.isNotNullOrEmpty() }
            updateHeader(recentChat, orderMessages)
            if (!isClientOrOrderChat()) {
                // Only partner chats update the unread badge.
                unreadCount = filteredList.size - previousUnreadCount
                rxBus.send(ScreenEvent.CountChanged(unreadCount))
            }
            messages = filteredList.toMutableList()
            // Suggestion detection runs before the contact widget, which is skipped while a
            // suggestion exists. The welcome check runs after the widget, which is only added to
            // non-empty lists.
            checkModificationSuggestion()
            addContactSupportWidget()
            sendWelcomeIfEmpty()
            widgetsController
                    .mapWidgets(messages.sortedBy { it.timestamp })
                    .applySingleSchedulers()
                    .subscribe({ mappedMessages ->
                        onWidgetsMapped(mappedMessages)
                    }, {})
                    .addTo(disposables)
        }
    }

    /**
     * An empty mapping leaves the screen as it was.
     */
    private fun onWidgetsMapped(widgets: List<Pair<MessageResponse, ChatWidgetContent?>>) {
        if (widgets.isNotEmpty()) {
            val filteredWidgets = filterWidgets(widgets.toMutableList())
            _actions.value = ChatActions.ShowMessages(messages = filteredWidgets?.toList() ?: emptyList())
        }
    }

    /**
     * Recomputed on every list, so it replaces the value given to initConversation. A suggestion
     * also sets initialLoad to false, so a later empty list navigates back.
     */
    private fun checkModificationSuggestion() {
        hasSuggestion = messages.any {
            it.key == "chat_bot_client_partner_order_modification_suggestion"
        }
        if (hasSuggestion) {
            _actions.value = ChatActions.ShowBottomInput(show = false, showButton = true)
            initialLoad = false
        }
    }

    private fun sendMessage(request: MessageRequest) {
        // A request with a chat id posts to that chat. Without one, sendChatMessage creates a
        // chat, with senderId forced to the profile id.
        val messageRequest = if (request.chatId.isNotNullOrEmpty()) {
            chatController.sendMessage(request)
        } else {
            chatController.sendChatMessage(
                    request.copy(senderId = profileController.getProfile().id.toString())
            )
        }
        val send = messageRequest.applySingleSchedulers()
                .subscribe({ chatAdded ->
                    onChatAdded(chatAdded)
                }, {
                    onSendError(request)
                })
        send.addTo(disposables)
    }

    private fun showMessageError(request: MessageRequest) {
        _actions.value = ChatActions.ShowMessageError(request)
    }

    // Notifications checking for suggestions up to the last product replacement stop showing the suggestion state
    private fun filterWidgets(
            widgets: List<Pair<MessageResponse, ChatWidgetContent?>>
    ): List<Pair<MessageResponse, ChatWidgetContent?>>? {
        // For example, if the last product replacement with a widgetResponse is at index 4,
        // checking-suggestions notifications at indexes 0 to 5 get hasSuggestion false and one at
        // 6 is unchanged. Without such a replacement the list is returned as it is.
        val productsWidgetIndex = widgets.indexOfLast { messageResponsePair ->
            messageResponsePair.second is ChatWidgetContent.ChatProductReplacement &&
                    (messageResponsePair.second as ChatWidgetContent.ChatProductReplacement)
                            .data.widgetResponse != null
        }
        if (productsWidgetIndex >= 0) {
            val simpleWidgetBase = widgets
                    .mapIndexed { index, messagePair ->
                        if (messagePair.second is ChatWidgetContent.ChatNotification &&
                                (messagePair.second as ChatWidgetContent.ChatNotification)
                                        .data.body == androidProvider.getString(
                                        R.string.support_chat_checking_suggestions
                                ) &&
                                index <= (productsWidgetIndex + 1)
                        ) {
                            messagePair.copy(first = messagePair.first.copy(hasSuggestion = false))
                        } else {
                            messagePair
                        }
                    }
                    .toMutableList()
            return simpleWidgetBase
        }
        return widgets
    }

    private fun markMessagesRead(currentChatId: String) {
        val request = MessagesReadRequest(chatId = currentChatId)
        // Fire-and-forget: both callbacks are empty.
        val messageDisposable = chatController
                .markMessagesRead(request)
                .applyCompletableSchedulers()
                .subscribe({}, {})
        messageDisposable.addTo(disposables)
    }

    override fun connect() {
        // onPause only clears the container, but a disposed one cannot take new subscriptions, so
        // it is replaced here.
        if (disposables.isDisposed) disposables = CompositeDisposable()
        when (conversationType) {
            // Client-partner chats always start with an empty chat id. Order chats switch fields
            // and load the stored order id, and other types load the stored partner id.
            ConversationType.CLIENT_PARTNER -> {
                chatPath = "support_non_live_chats/client_partner"
                fromChatManager = "chat_bot_client_partner_orders_live"
                chatId = ""
            }
            ConversationType.ORDER -> {
                switchToClientPartner()
                chatId = prefsManager.getString(PreferenceKeys.supportChatOrderChatId)
            }
            else -> {
                chatId = prefsManager.getString(PreferenceKeys.supportChatId)
            }
        }

        // A signed-in user sends the welcome check and loads config at once. Otherwise the token
        // and sign-in flow runs the same two steps in the opposite order.
        if (fireAuth.currentUser != null) {
            sendWelcomeIfEmpty()
            loadRealtimeConfig(orderId)
        } else {
            loadFirebaseToken()
        }
    }

    override fun dispose() {}

    fun sendMessageWithTemplate(messageResponse: MessageResponse, data: String, motive: String) {
        // Only messages of the current chat are answered. "{name}" becomes the client name, or
        // nothing when none is known, so "Hi {name}" turns into "Hi ".
        if (messageResponse.chatId == chatId) {
            val name = clientNameLive.get()
            createMessageRequest(
                    data.replace("{name}", name.orEmpty()),
                    orderId = messageResponse.orderId,
                    motive = motive
            )
                    .applyObservableSchedulers()
                    .subscribe { request ->
                        onMessageCreated(messageResponse, request)
                    }
                    .addTo(disposables)
        }
    }

    private fun onMessageCreated(messageResponse: MessageResponse, request: MessageRequest) {
        // The current chat is closed without exiting, the stored client-partner id is cleared, and
        // the type becomes ORDER before the send, so onChatAdded marks the order pending. Local
        // state is cleared only after the request is issued. The order's live path is then
        // subscribed, and after 3000 ms an empty list leads back.
        closeChatRequest(shouldExit = false)
        prefsManager.save(PreferenceKeys.supportChatClientPartnerChatId, "")
        conversationType = ConversationType.ORDER
        sendMessage(request)
        clearChat()
        switchToClientPartner()
        sendLiveChatUpdate(messageResponse.orderId.orEmpty())
        Observable.just(Unit)
                .delay(3000L, TimeUnit.MILLISECONDS)
                .subscribe { initialLoad = false }
                .addTo(disposables)
    }

    private fun createMessageRequest(message: String, orderId: String?, motive: String): Observable<MessageRequest> {
        // clientId and hasSuggestion are copied into locals, and Observable.just builds the
        // request now, so later field changes do not affect it.
        val clientId = clientId
        val storeId = activeOrdersManager.getStoreId(orderId.orEmpty())
        val additionalParams = buildAdditionalParams()
        val hasSuggestion = hasSuggestion
        return Observable.just(
                MessageRequest(
                        orderId = orderId,
                        data = message,
                        type = "text",
                        receiverId = clientId,
                        receiverType = "client",
                        chatType = "client_partner",
                        key = "chat_bot_client_partner_orders_live",
                        channel = "client_partner",
                        source = "chat-manager",
                        additionalParams = additionalParams,
                        storeId = storeId,
                        motive = motive,
                        substitutionFlow = hasSuggestion
                )
        )
    }

    private fun buildAdditionalParams(): AdditionalParams {
        // The profile is read again for each value. Every store is copied with partnerId set to
        // the profile id, and null stores are dropped.
        val name = "${profileController.getProfile().firstName} ${profileController.getProfile().lastName}"
        val email = profileController.getProfile().email
        val stores = profileController.getProfile().stores.map {
            it?.copy(partnerId = profileController.getProfile().id.toString())
        }
        val portalInfo = PortalInfo(name, email)
        // Stays null until loadCountries has selected a country.
        val wantedCountry = selectedCountry.get()?.countryPrefix
        val modification = if (hasSuggestion) orderContext?.initialModification else null
        return AdditionalParams(
                stores = stores.filterNotNull(),
                portalInfo = portalInfo,
                platform = "aliados_app",
                countryPrefix = wantedCountry,
                orderModification = modification
        )
    }

    private fun onChatAdded(chatAdded: AddChatResponse) {
        // A response without a chat id stores an empty one, which clears the current chat.
        saveChatId(chatAdded.data?.chatId.orEmpty())
        if (retrying) {
            retrying = false
        }
        val orderId = chatAdded.data?.orderId
        // The pending mark set here is removed again in onChatClosed.
        if (orderId != null && conversationType == ConversationType.ORDER) {
            activeOrdersManager.markPending(orderId)
        }
    }

    private fun onSendError(request: MessageRequest) {
        // Only a failed welcome resets requestPending, so the next list update can try it again;
        // every failure shows an error carrying the original request.
        if (retrying) {
            requestPending = false
        }
        showMessageError(request)
    }

    private fun loadFirebaseToken() {
        // A failed token request is ignored, and the chat does not load.
        val account = profileController.getFirebaseToken()
                .applySingleSchedulers()
                .subscribe({ token ->
                    signInWithToken(token.token)
                }, {})
        account.addTo(disposables)
    }

    private fun signInWithToken(token: String?) {
        // A null token does nothing.
        if (token != null) {
            fireAuth
                    .signInWithCustomToken(token)
                    .addOnCompleteListener { task ->
                        onSignInComplete(task)
                    }
        }
    }

    private fun onSignInComplete(task: Task<*>) {
        // On success, config is loaded and the welcome is checked; a failed sign-in changes
        // nothing.
        if (task.isSuccessful) {
            loadRealtimeConfig(orderId)
            sendWelcomeIfEmpty()
        }
    }

    private fun sendTextMessage(
            text: String,
            type: String,
            timestamp: Long? = null,
            key: String? = null
    ) {
        // When hasClientPartnerOrder is true, the receiver is clientId, the name is empty, chatId
        // is null (so sendMessage creates a chat) and isClientPartner is true. Otherwise the
        // receiver is the profile id, the name is the first name and the current chatId is used.
        // An empty or null key becomes fromChatManager.
        val messageRequest = MessageRequest(
                orderId = orderId,
                senderType = "tablet",
                data = text,
                type = type,
                timestamp = timestamp,
                receiverId = if (hasClientPartnerOrder()) clientId else profileController.getProfile().id.toString(),
                receiverType = source,
                chatType = chatPath,
                key = key?.takeIf { it.isNotEmpty() } ?: fromChatManager,
                name = if (hasClientPartnerOrder()) "" else profileController.getProfile().firstName,
                channel = channel,
                viewed = false,
                chatId = if (!hasClientPartnerOrder()) chatId else null,
                senderId = profileController.getProfile().id.toString(),
                isClientPartner = hasClientPartnerOrder(),
                source = campaignId,
                additionalParams = buildAdditionalParams(),
                substitutionFlow = hasSuggestion
        )
        if (isValidRequest(messageRequest)) {
            sendMessage(messageRequest)
        }
    }

    private fun isValidRequest(request: MessageRequest): Boolean {
        // The receiver can be empty when setClientInfo passed an empty clientId; such requests are
        // dropped without any error action.
        return request.senderId.isNotNullOrEmpty() && request.receiverId.isNotNullOrEmpty()
    }

    fun loadCountries() {
        // The error callback is empty, so the country lists stay as they were.
        val countriesDisposable = chatController
                .getCountryPrefixes()
                .applySingleSchedulers()
                .subscribe({ data ->
                    applyCountries(data)
                }, {})
        countriesDisposable.addTo(disposables)
    }

    private fun applyCountries(countries: CountryPrefixList) {
        // Missing data yields an empty list and a null selection. The spinner shows flags in the
        // same order countrySelector indexes.
        countriesList = (countries.data?.countriesAvailable ?: emptyList()).toMutableList()
        this@ChatViewModel.countries.set(countriesList.map { it.flag.orEmpty() })
        selectedCountry.set(countriesList.firstOrNull())
    }

    private fun saveChatId(newChatId: String?) {
        chatId = newChatId
        // Client-partner and partner chats persist the id under their own keys. Order chats write
        // an empty string and mark the chat read when the id is non-empty, and other types keep it
        // only in memory.
        when (conversationType) {
            ConversationType.CLIENT_PARTNER ->
                prefsManager.save(PreferenceKeys.supportChatClientPartnerChatId, chatId)
            ConversationType.ORDER -> {
                prefsManager.save(PreferenceKeys.supportChatOrderChatId, "")
                if (chatId.isNotNullOrEmpty()) {
                    markMessagesRead(chatId.orEmpty())
                }
            }
            ConversationType.PARTNER ->
                prefsManager.save(PreferenceKeys.supportChatId, chatId)
            else -> Unit
        }
    }

    /**
     * The key changes only when hasSuggestion is true; otherwise fromChatManager keeps its
     * previous value.
     */
    private fun switchToClientPartner() {
        chatPath = "client_partner"
        source = "client"
        channel = "client_partner"
        campaignId = "chat-manager"
        if (hasSuggestion) {
            fromChatManager = "chat_bot_client_partner_order_modification_suggestion"
        }
    }

    fun postMessage(messageRequest: MessageRequest): Single<AddChatResponse> {
        // Receiver, chat type, chat id, sender and params are overwritten from current state. The
        // caller subscribes, and the call is not added to disposables.
        return chatController.sendMessage(
                messageRequest.copy(
                        receiverId = clientId,
                        chatType = chatPath,
                        chatId = chatId,
                        senderId = userId,
                        additionalParams = buildAdditionalParams()
                )
        ).applySingleSchedulers()
    }

    /**
     * Must run before connect. A null order id or client name is stored as an empty string.
     */
    fun initConversation(
            type: ConversationType,
            orderId: String?,
            clientName: String?,
            hasSuggestion: Boolean,
            orderRequest: OrderManagementRequest?
    ) {
        conversationType = type
        this.orderId = orderId.orEmpty()
        val name = clientName.orEmpty()
        this.clientName = name
        clientNameLive.set(name)
        this.hasSuggestion = hasSuggestion
        orderContext = orderRequest
        if (conversationType == ConversationType.CLIENT_PARTNER) {
            isClientPartner.set(true)
            contactButtonVisible.set(true)
            chatTitle.set(androidProvider.getString(R.string.support_inbox_chat_with_clients))
        }
    }

    /**
     * Replaces the receiver used by client-directed requests.
     */
    fun setClientInfo(clientName: String, clientId: String) {
        this.clientName = clientName
        clientNameLive.set(clientName)
        this.clientId = clientId
    }

    override fun onCleared() {
        // Firebase is disconnected before the base class clears its state.
        firebaseController.disconnect()
        super.onCleared()
    }

    /**
     * clear() keeps the container usable, but nothing is received until connect or loadChat
     * subscribes again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        firebaseController.clearMessages()
        disposables.clear()
    }
}
