/*
 * Binds one order to a card's observable fields and turns its taps into order-controller requests.
 * attach() fills the fields from the order, then starts Rx interval tickers, java.util timers, a
 * CountDownTimer, order lookups and bus subscriptions. Every Rx subscription goes into one
 * CompositeDisposable, while the two polling timers are held apart and cancelled in dispose(). The
 * ready tap is gated by readyEnabled, which updateReadyPercentage derives from stored store
 * information and the order's cooking time. Request results post ScreenEvents on the RxBus or
 * reach the caller through showError, and the many get()-only aliases expose the same observable
 * instances under other names.
 */
package app.home

import android.os.CountDownTimer
import actions.ClickAction
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.analytics.Analytics
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.extensions.DateUtils.addMinutesToTime
import app.extensions.DateUtils.elapsedMinutesSince
import app.extensions.estimatedDeliveryProgress
import app.extensions.estimatedPrepProgress
import app.extensions.formatMinutes
import app.extensions.getStatusOrNewOrder
import app.extensions.hasGeoQueueTag
import app.extensions.hasText
import app.extensions.hasValidTiming
import app.extensions.isDelivery
import app.extensions.isMarketplace
import app.extensions.isPickup
import app.extensions.orFalse
import app.orderui.GeoQueuesUiMapper
import app.orderui.GeoQueuesUIModel
import app.orderui.TurboColorState
import app.orderui.TurboUiMapper
import app.orderui.TurboUIModel
import app.orders.detail.BagsAndDrinksViewModel
import app.resources.CookingTimeChecker
import app.resources.OrderBundleHelper
import app.resources.OrderTimeFormatter
import app.resources.ResourceProvider
import app.resources.firstWord
import app.resources.formatNow
import app.resources.parseDateWithPattern
import app.resources.toDisplayDateTime
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.User
import com.valvavan.restaurants.presentation.screens.profile.model.ExtraStoresInformation
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer
import orders.model.Order2
import orders.model.PartnerOrderState
import orders.model.UserProfile
import storestatus.binding.OrderHolder

/**
 * ViewModel for displaying and managing state of a single order item in the order list/detail screen.
 *
 * Responsible for:
 * - Mapping [data] into observable fields for UI binding.
 * - Handling UI actions like "Ready", QR code and RT buttons.
 * - Controlling the ready button state based on the store's ready percentage.
 * - Triggering API calls and handling loading/error states.
 */
class OrderDetailViewModel(
        override val data: Order2,
        private val orderController: OrderManager,
        private val profileController: SessionManager,
        private val rxBus: RxBus,
        private val androidProvider: ResourceProvider,
        private val onClickOrder: (Long) -> Unit,
        private val onClickRTButton: (Long) -> Unit,
        private val showError: (String) -> Unit,
        private val waitingOrders: List<Order2>,
        private val prefsManager: PrefsManager
) : DataListItem, OrderHolder {

    /**
     * Satisfies OrderHolder by returning the same Order2 instance the card was built with.
     */
    override val order: Order2 get() = data
    /**
     * Filled asynchronously by loadOrderUser; while it is still null, hasDefectProducts returns
     * false, so the ready button for a packed order stays off.
     */
    private var selectedOrder: com.valvavan.restaurants.presentation.screens.orders.detail.model.Order? = null
    /**
     * Holds the percentage from the last store entry that readyTimeExceeds checked with a non-null
     * value; it stays null until such an entry is seen, and setEnabledReadyButton treats null like
     * zero.
     */
    private var readyPercentage: Int? = null
    /**
     * Ten-second timer from startStatusPolling; the previous one is cancelled before it is
     * replaced.
     */
    private var refreshTimer: Timer? = null
    /**
     * Non-null means blinking is running, which triggerPolling checks so it never starts a second
     * 500 ms timer.
     */
    private var blinkTimer: Timer? = null

    /**
     * Created only by startCountdown, for a cooking order whose turbo model shows the tag.
     */
    private var countdownTimer: CountDownTimer? = null
    val orderId = ObservableField("")
    val storeName = ObservableField("")

    /**
     * Holds "enabled", "disabled" or "loading", written only through setEnabledButtonState; it
     * drives the look of the button, while readyEnabled decides what a tap does.
     */
    val buttonState = ObservableField("enabled")
    val deliveryMethod = ObservableField("")

    val deliveryTime = ObservableField("")

    /**
     * True from subscription until termination of the pickup, delivery, marketplace and ready
     * requests; updateReadyPercentage reads it to show the loading state.
     */
    val loading = ObservableBoolean()
    val delivery = ObservableBoolean()

    val pickup = ObservableBoolean()
    /**
     * Gates readyAction: true sends the ready requests, false shows the percentage message
     * instead.
     */
    private val readyEnabled = ObservableBoolean()

    val hasCancellation = ObservableBoolean()
    val rtActive = ObservableBoolean()

    /**
     * Only written for marketplace orders, by updateRemainingZero.
     */
    val remainingZero = ObservableBoolean()
    private val priority = ObservableBoolean()

    val special = ObservableBoolean()
    val showStatus = ObservableBoolean(false)
    val showInfo = ObservableBoolean(false)
    /**
     * True while the requestRtNotify call is pending.
     */
    val fetching = ObservableBoolean()

    val readyToCollect = ObservableBoolean(false)
    /**
     * Active ETA step, or 0 when the order has no steps; steps 2 and 4 pick the notice and RT
     * branches in attach.
     */
    val step = ObservableInt()
    /**
     * Remaining preparation value written each second by the cooking ticker, and 0 once fewer than
     * 60 remain.
     */
    val progress = ObservableFloat()

    val urgent = ObservableBoolean(false)
    /**
     * Pairs the total cooking seconds with the estimated remaining value; (0, 0) when the estimate
     * has already run out.
     */
    val progressPair = ObservableField<Pair<Float, Float>>()
    val timeLeft = ObservableField("")

    val orderStatus = ObservableField<PartnerOrderState?>()
    val hasWaitingOrders = ObservableBoolean()

    val preparing = ObservableField(false)
    private val noWaitingOrders = ObservableBoolean()
    val acceptable = ObservableBoolean(false)
    val waitingOrderText = ObservableField<String>()
    private val showDeliveryInfo = ObservableBoolean()
    private val showOrderNotice = ObservableBoolean()
    /**
     * Starts at 3 in attach and is replaced by OrderTimeFormatter results when a status line is
     * built.
     */
    val timeProgress = ObservableInt()
    val statusText = ObservableField("")
    /**
     * Count of leading characters of statusText that form the name part; first and last words of 3
     * and 5 letters give 9, counting the space between them.
     */
    val statusBoldLength = ObservableField(0)
    /**
     * Mapped once from the order at construction; getOrCreateProgressState remaps it whenever the
     * field holds null.
     */
    val progressState =
            ObservableField<GeoQueuesUIModel?>(
                    GeoQueuesUiMapper.map(data)
            )
    /**
     * Written from the timer threads of startStatusPolling and triggerPolling, each time with a
     * fresh copy rather than a changed object.
     */
    val waitingState =
            ObservableField<TurboUIModel?>(
                    TurboUiMapper.map(data)
            )

    /**
     * Set in attach from shouldShowQr, then again by updateQrInformation, and later by
     * bindOrderDetails when cached order details arrive.
     */
    val showQrCode = ObservableBoolean()
    val confirmationCode = ObservableField("")
    val deliveryDetails = ObservableField<BagsAndDrinksViewModel?>()
    /**
     * Turned on only for a cooking order whose turbo model shows the tag.
     */
    val showCountdown = ObservableBoolean()

    val timeRemainingLabel = ObservableField("")
    val urgentFlag = ObservableBoolean()
    /**
     * Recomputed only for READY_AND_PACKED orders, and forced off by a VisibleChanged event
     * carrying true.
     */
    val readyButtonEnabled = ObservableField(false)
    /**
     * True when this order id appears in the stored list of orders whose defect rate was already
     * reviewed.
     */
    val defectReported = ObservableField(false)
    private val defectTitle = ObservableField("")
    /**
     * Receives every Rx subscription this view model makes.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts as an empty User and is replaced when the lookup started by resolveUserTag emits.
     */
    private var user: User? = User()
    /**
     * Recomputed by hasDefectProducts from selectedOrder as a side effect of each call.
     */
    private var defectProducts = listOf<Product>()

    /**
     * Logs the open event before passing the order id to the navigation callback.
     */
    val detailAction =
            Action {
                trackOrderOpen()
                onClickOrder(data.orderId)
            }
    /**
     * When enabled, the searchRtNow and orderReady requests are both subscribed at once, so
     * neither waits for the other; sendOrderReadyRequest may also return without a request.
     */
    val readyAction =
            Action {
                if (readyEnabled.get()) {
                    sendOrderReadyRequest()
                    requestReadyOrder()
                } else {
                    // No message appears when the percentage is unknown, zero or negative.
                    readyPercentage?.let {
                        if (it > 0) rxBus.post(
                            ScreenEvent.MessageSet(
                                androidProvider.getString(
                                    com.valvavan.restaurants.R.string.order_item_order_ready_button_disabled,
                                    readyPercentage.toString()
                                )
                            )
                        )
                    }
                }
            }
    /**
     * Logs and posts the QR details through sendQrEvent.
     */
    val qrAction = Action { sendQrEvent() }
    val rtAction = Action { onClickRTButton(data.orderId) }
    /**
     * Each alias returns the same observable instance as the field it names, so a binding through
     * the alias sees exactly the updates made to that field.
     */
    val orderItem get() = pickup
    val count get() = step
    val flagged get() = hasWaitingOrders
    val quantityVisible get() = showQrCode
    val description get() = deliveryMethod
    val defectVisible get() = priority
    val visible get() = hasCancellation
    val showPrice get() = rtActive
    val name get() = timeRemainingLabel
    val iconVisible get() = delivery
    val price get() = timeLeft
    val statusBadge get() = waitingState
    val subtitle get() = waitingOrderText
    val items get() = deliveryDetails
    val editable get() = urgent
    val rating get() = progress
    val imageUrl get() = buttonState
    val noteText get() = defectTitle
    val title get() = storeName
    val quantity get() = statusBoldLength
    val statusLabel get() = statusText
    val category get() = orderId
    val tags get() = progressState
    val hasDiscount get() = remainingZero
    val expanded get() = showStatus
    val progressActive get() = showOrderNotice
    val tagText get() = confirmationCode
    val checked get() = defectReported
    val progressRange get() = progressPair
    val warningVisible get() = fetching
    val deliveryState get() = timeProgress
    val stage get() = orderStatus
    val enabled get() = readyButtonEnabled
    val selected get() = preparing
    val highlighted get() = showInfo
    val detailsVisible get() = showDeliveryInfo
    /**
     * Fixed at construction; a null isAuditable gives false.
     */
    val auditVisible = ObservableBoolean(data.isAuditable == true)
    /**
     * These ClickAction wrappers delegate to the Action objects above, so both click styles run
     * the same code.
     */
    val itemClickAction = ClickAction { detailAction.run() }
    val cookingClickAction = ClickAction { readyAction.run() }
    val secondaryClickAction = ClickAction { rtAction.run() }
    val defectClickAction = ClickAction { qrAction.run() }

    /** Initializes all UI bindings and background tasks. */
    override fun attach() {
        // Runs before the line below, so the 30 set there replaces any value the expired branch
        // set; the cooking ticker, whose first emission comes one second later, overwrites it
        // again.
        startCookingProgress()
        progress.set(30f)
        updateRemainingZero()

        updateDeliveryTime()
        // getStatusOrNewOrder supplies the state used here and sent with every request.
        orderStatus.set(data.getStatusOrNewOrder())

        orderId.set(data.orderId.toString())
        // Blank when the profile has exactly one store, so the store name only shows for
        // multi-store partners.
        storeName.set(resolveStoreName())

        deliveryMethod.set(data.deliveryMethod)
        step.set(data.etaSteps?.activeStep ?: 0)

        delivery.set(data.isMarketplace())
        pickup.set(data.isPickup())

        // Initial value; updateOrderRefreshState may narrow it further when waiting orders exist.
        hasCancellation.set(data.deliveryboyId != null)
        // Read on every polling round to resolve the turbo color and decide whether blinking
        // starts.
        rtActive.set(step.get() == 4)

        priority.set(data.rtWaitingTimeExceeded == true)
        special.set(data.showButtonRtOrderReady == true)
        showQrCode.set(shouldShowQr(data))
        // At this point the notice and the delivery info are complements keyed on step 2;
        // updateStatusUi may then turn either off.
        showOrderNotice.set(step.get() == 2)

        showDeliveryInfo.set(step.get() != 2)
        hasWaitingOrders.set(waitingOrders.isNotEmpty())
        preparing.set(data.isAuditable)

        noWaitingOrders.set(waitingOrders.isEmpty())
        // Default progress value, kept only if no status branch below replaces it.
        timeProgress.set(3)

        defectTitle.set(
                androidProvider.getString(
                    com.valvavan.restaurants.R.string.order_detail_delivery_info_product_defect_title
                )
        )
        // Must run before refreshOrderInfo, because bindOrderDetails reads readyToCollect when it
        // builds the bags view model.
        updateReadyToCollect(data)

        updateQrInformation()
        // Depends on hasWaitingOrders set above, so it has to follow that line.
        updateOrderRefreshState()
        updateStatusUi()
        // Reads rtActive and the turbo model, both set earlier in this method.
        startStatusPolling()

        // orderId must already hold the numeric id: the lookups here and in refreshOrderInfo and
        // resolveUserTag convert it with toLong, which throws on the initial empty string.
        loadOrderUser()
        subscribeToBus()
        // Reads waitingState, which the polling just started may already be changing on its timer
        // thread.
        updateCookingState()
        // Reads loading; at this point no request has been made from this card yet.
        updateReadyPercentage()

        refreshOrderInfo()
    }

    /** Clears the subscriptions and cancels the status polling timer. */
    override fun dispose() {
        // This releases the intervals, the bus subscriptions and the in-flight requests, and
        // keeps the card's actions usable after its view is detached and shown again. The
        // polling timers are cancelled separately because they are not disposables.
        disposables.clear()
        refreshTimer?.cancel()
        blinkTimer?.cancel()
        // Clearing the reference lets triggerPolling start blinking again after the card is
        // attached once more.
        blinkTimer = null
    }

    /**
     * Chooses one of three status displays: an elapsed-time ticker for a counter order at step 4
     * with a waiting-since time, a countdown for orders with valid timing, or a static text built
     * from the geo queue model or the courier's name.
     */
    private fun updateStatusUi() {
        val keeper = data.storeKeeperInfo
        // Uses the first word of each name; with no keeper both parts are empty and the name is a
        // single space, so statusBoldLength becomes 1.
        val name = "${firstWord(keeper?.firstName ?: "")} ${firstWord(keeper?.lastName ?: "")}"
        if (data.showCounter == true && data.etaSteps?.activeStep == 4 && data.rtWaitingSince != null) {
            showOrderNotice.set(false)
            showStatus.set(true)
            statusText.set("$name ${OrderTimeFormatter.statusLabelFor(data)}")
            timeProgress.set(OrderTimeFormatter.timeProgressFor(data))
            statusBoldLength.set(name.length)
            // The ticker shows time elapsed since the RT started waiting, not time remaining.
            startDeliveryTicker()
        } else if (data.hasValidTiming()) {
            showOrderNotice.set(false)
            showStatus.set(true)
            statusText.set(
                    "$name ${OrderTimeFormatter.statusLabelFor(data)}"
            )
            timeProgress.set(OrderTimeFormatter.timeProgressFor(data))
            statusBoldLength.set(name.length)
            statusText.set(
                    "$name ${OrderTimeFormatter.statusLabelFor(data)}"
            )
            timeProgress.set(OrderTimeFormatter.waitingTimeFor(data))
            statusBoldLength.set(name.length)
            // Counts down from estimatedDeliveryProgress and writes into the same timeLeft field
            // the ticker uses.
            startDeliveryCountdown()
        } else {
            // Both status and info are hidden in this branch; only statusText and statusBoldLength
            // are written.
            showDeliveryInfo.set(false)
            val geoQueueState = getOrCreateProgressState()
            if (geoQueueState.showGeoQueueRTWaiting) {
                statusText.set(androidProvider.getString(
                        com.valvavan.restaurants.R.string.geoqueues_rt_waiting_order_ready
                ))
                // The bold span covers the length of a separate bold string resource, not a name.
                statusBoldLength.set(androidProvider.getString(com.valvavan.restaurants.R.string.geoqueues_rt_waiting_order_ready_bold).length)
            } else {
                // Falls back to the courier's name, or to the searching message when no first name
                // is known.
                updateStatusText(data.storeKeeperInfo)
            }
            showInfo.set(false)
            showStatus.set(false)
        }
    }

    /**
     * Every second, timeLeft gets the minutes elapsed since waitingSince in the order's zone; the
     * error handler keeps an interval failure from going unhandled.
     */
    private fun startDeliveryTicker() {
        val waitingSince = data.rtWaitingSince
        disposables.add(
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribe(
                                { timeLeft.set(elapsedMinutesSince(waitingSince, data.zoneId)) },
                                { ErrorMessages.getExceptionMessage(it) }
                        )
        )
    }

    /**
     * Tick n emits eta minus n minus 1, so an eta of 120 shows 119 after one second, then 118, and
     * so on.
     */
    private fun startDeliveryCountdown() {
        val eta = data.estimatedDeliveryProgress()
        // An estimate of zero or less is shown once as zero, and no interval is started.
        if (eta <= 0f) {
            updateProgressText(0f)
        } else {
            disposables.add(
                    Observable.interval(1, TimeUnit.SECONDS)
                            .map { tick -> eta - tick - 1 }
                            .subscribe(
                                    { updateProgressText(it) },
                                    { ErrorMessages.getExceptionMessage(it) }
                            )
            )
        }
    }

    private fun updateProgressText(remainingTime: Float) {
        timeLeft.set(remainingTime.formatMinutes())
    }

    /** Refreshes the turbo color state every 10 seconds for up to 36 rounds. */
    private fun startStatusPolling() {

        // Returns when the model's showTurboTag is false; a null model falls through to ?: true
        // and polling starts anyway.
        if (!(waitingState.get()?.showTurboTag ?: true)) return
        // Counts elapsed seconds in steps of 10, reaching 360 on the 36th round.
        var ticks = 0L
        refreshTimer?.cancel()
        refreshTimer =
                timer(initialDelay = 0L, period = 500L * 20) {
                    waitingState.set(waitingState.get()?.withResolvedColorState(rtActive.get()))
                    ticks += 10
                    // This cancel() is the TimerTask's, so no further rounds run, but the rest of
                    // the current round still executes.
                    if (ticks >= 360 ||
                                    waitingState.get()?.turboColorState ==
                                            TurboColorState.ColoredColorState
                    )
                            cancel()

                    // An expired color while the order is at step 4 starts the blinking timer,
                    // which keeps running after this polling stops.
                    if (waitingState.get()?.turboColorState ==
                                    TurboColorState.ExpiredColorState &&
                                    rtActive.get()
                    ) {
                        triggerPolling(true)
                    }
                }
    }

    /** Toggles the turbo color state every 500 ms. */
    private fun triggerPolling(isWaiting: Boolean) {
        // Does nothing for false or while a blink timer already exists.
        if (!isWaiting || blinkTimer != null) return
        // Every 500 ms the colored state becomes expired and any other state becomes colored, so
        // the card alternates until dispose cancels the timer.
        blinkTimer = timer(initialDelay = 0L, period = 500L) {
            val currentUI = waitingState.get()
            if (currentUI != null) {
                waitingState.set(
                        currentUI.copy(
                                turboColorState =
                                        if (currentUI.turboColorState ==
                                                        TurboColorState.ColoredColorState
                                        )
                                                TurboColorState.ExpiredColorState
                                        else TurboColorState.ColoredColorState
                        )
                )
            }
        }
    }

    /**
     * A remapped model is returned without being stored in progressState.
     */
    private fun getOrCreateProgressState(): GeoQueuesUIModel {
        return progressState.get() ?: GeoQueuesUiMapper.map(data)
    }

    /**
     * Starts the countdown only for COOKING orders whose turbo tag is exactly true; a null model
     * is treated as no tag.
     */
    private fun updateCookingState() {
        if (data.partnerOrderState == PartnerOrderState.COOKING) {
            if (waitingState.get()?.showTurboTag == true) {
                showCountdown.set(true)
                startCountdown(computeRemainingMillis())
            }
        }
    }

    /**
     * Formats the current time with the pattern and parses it back, so both instants use the same
     * resolution; cookingTimeStartedAt goes through toDisplayDateTime before parsing.
     */
    private fun computeRemainingMillis(): Long {
        val current =
                formatNow("yyyy-MM-dd HH:mm:ss").parseDateWithPattern(
                        "yyyy-MM-dd HH:mm:ss",
                )
        val started =
                data.cookingTimeStartedAt.toString().toDisplayDateTime().parseDateWithPattern(
                        "yyyy-MM-dd HH:mm:ss",
                )
        val elapsed = current.time - started.time
        // A cookingTime of 15 gives 900,000 ms; with 5 min 30 s elapsed (330,000 ms) the result is
        // 570,000. A null cookingTime gives 0, and elapsed time beyond the budget gives a negative
        // value.
        return (data.cookingTime?.times((60 * 1000))?.minus(elapsed)) ?: 0L
    }

    private fun startCountdown(remainingMillis: Long) {
        // Ticks once per second, writing into timeRemainingLabel through the view model reference.
        countdownTimer = OrderCountdownTimer(remainingMillis, this)
        countdownTimer!!.start()
    }

    private class OrderCountdownTimer(private val totalMillis: Long, private val viewModel: OrderDetailViewModel) :
            CountDownTimer(totalMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Minutes within the hour: 3,725,000 ms is 62 minutes, minus 60, which gives 2.
            val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                            )

            // Seconds within the minute: 3,725 minus 3,720 gives 5, so the label reads "02:05" and
            // whole hours are dropped.
            val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )

            val timeRemainingFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            // A non-positive starting duration never writes the label.
            if (totalMillis > 0L) {
                viewModel.timeRemainingLabel.set(timeRemainingFormatted)
            }
        }

        override fun onFinish() {
            viewModel.countdownTimer!!.cancel()
        }
    }

    /**
     * Runs only for COOKING orders that are not marketplace; total is cookingTime in minutes,
     * defaulting to 10, times 60, so a missing value gives 600.
     */
    private fun startCookingProgress() {
        if (data.getStatusOrNewOrder() == PartnerOrderState.COOKING && !data.isMarketplace()) {
            val total = (data.cookingTime ?: 10) * 60
            val eta = data.estimatedPrepProgress()
            // An estimate already at or below zero sets everything to zero and urgent immediately,
            // with no ticker.
            if (eta <= 0f) {
                progressPair.set(0f to 0f)
                progress.set(0f)
                urgent.set(true)
                progressState.set(getOrCreateProgressState().withResolvedTimeState(0L, 0L))
            } else {
                // The pair is set once with the starting estimate and is not updated by the
                // ticker.
                progressPair.set(total.toFloat() to eta)
                disposables.add(
                        Observable.interval(1, TimeUnit.SECONDS)
                                .map { tick -> eta - tick - 1 }
                                .subscribe(
                                        { tick ->
                                            val remaining = if (tick <= 0) 0f else tick
                                            // With an eta of 90, tick 30 emits 59, which clears
                                            // progress and sets urgent; urgent is never set back
                                            // to false here, and values below zero clamp to 0.
                                            if (remaining < 60f) {
                                                progress.set(0f)
                                                urgent.set(true)
                                            } else {
                                                progress.set(remaining)
                                            }
                                            // Each tick also pushes the total and the remaining
                                            // value, truncated to Long, into the geo queue model.
                                            progressState.set(
                                                    getOrCreateProgressState()
                                                            .withResolvedTimeState(
                                                            total.toLong(),
                                                            remaining.toLong()
                                                    )
                                            )
                                        },
                                        { ErrorMessages.getExceptionMessage(it) }
                                )
                )
            }
        }
    }

    /**
     * The first matching check wins, so an order that is both delivery and pickup takes the
     * delivery path; an order matching none sends nothing.
     */
    fun loadOrderByState() {
        when {
            data.isDelivery() -> requestDeliveryStatus()
            data.isPickup() -> requestCancelOrder()
            data.isMarketplace() -> requestDeliveryOrder()
        }
    }

    /**
     * Loads the full order by id, stores it, then recomputes the ready button from it.
     */
    private fun loadOrderUser() {
        disposables.add(
                orderController.getOrderById(orderId.get()!!.toLong()).subscribe({ order ->
                    selectedOrder = order
                    updateReadyButtonState()
                }, { ErrorMessages.getExceptionMessage(it) })
        )
    }

    /**
     * Reads the reviewed list first so defectReported is current before it is tested; the button
     * is enabled when no defect review is recorded, the order has defect products, and drinks are
     * visible or no bag details exist yet.
     */
    private fun updateReadyButtonState() {
        if (data.partnerOrderState == PartnerOrderState.READY_AND_PACKED) {
            loadDefectProducts()
            readyButtonEnabled.set(
                    !defectReported.get()!! && hasDefectProducts() &&
                            (deliveryDetails.get()?.drinksVisible?.get() ?: true)
            )
        }
    }

    /**
     * Only for READY_AND_PACKED orders; each emission of the cached order rebuilds the bag
     * details.
     */
    private fun refreshOrderInfo() {
        if (data.partnerOrderState == PartnerOrderState.READY_AND_PACKED) {
            disposables.add(
                    orderController.observeCachedOrder(orderId.get()!!.toLong()).subscribe({
                        bindOrderDetails(it)
                    }, { ErrorMessages.getExceptionMessage(it) })
            )
        }
    }

    /**
     * Also refreshes defectProducts; a null hasDefectRateReport counts as no report.
     */
    private fun hasDefectProducts(): Boolean {
        selectedOrder?.let { order ->
            defectProducts = order.products.filter { it.hasDefectRateReport == true }
            return defectProducts.isNotEmpty()
        }
        return false
    }

    /**
     * A missing stored list is treated as empty, so defectReported becomes false.
     */
    private fun loadDefectProducts() {
        val order =
                prefsManager.getStringList(
                        PreferenceKeys.Defaults.orderWithDefectRateReviewedList
                ) ?: arrayListOf()
        defectReported.set(order.contains(orderId.get()))
    }

    /**
     * A FlagChanged event overrides the value updateReadyToCollect set; a VisibleChanged event
     * carrying false leaves the ready button as it is.
     */
    private fun subscribeToBus() {
        disposables.add(
                rxBus.events()
                        .ofType(ScreenEvent.FlagChanged::class.java)
                        .subscribe { event -> readyToCollect.set(event.flag) }
        )

        disposables.add(
                rxBus.events()
                        .ofType(ScreenEvent.VisibleChanged::class.java)
                        .subscribe { event ->
                            if (event.visible) {
                                readyButtonEnabled.set(false)
                            }
                        }
        )
    }

    /**
     * Builds and attaches a new bag and drink view model for every cached emission; mandatory
     * holds while defect products exist and no review is stored.
     */
    private fun bindOrderDetails(order: Order2) {
        deliveryDetails.set(
                BagsAndDrinksViewModel(
                                order = order,
                                orderController = orderController,
                                storeId = data.storeId,
                                editable = true,
                                qrDone = data.isBagsQuantitySet,
                                rtWaiting = readyToCollect.get(),
                                rxBus = rxBus,
                                androidProvider = androidProvider,
                                mandatory = hasDefectProducts() && defectReported.get() == false
                        )
                        .apply { attach() }
        )
        // Shown only when shouldShowQr passes and the drinks flag is exactly false; missing
        // details or a null flag hide the QR.
        val show =
                shouldShowQr(data) && deliveryDetails.get()?.drinksVisible?.get() == false
        showQrCode.set(show)
    }

    /**
     * Sends deliverPickUpOrder with the current state; loading covers the call, success posts
     * OrderIdSelected and failure reaches showError.
     */
    private fun requestCancelOrder() {
        disposables.add(
                orderController.deliverPickUpOrder(
                                data.orderId,
                                data.getStatusOrNewOrder().toString()
                        )
                        .doOnSubscribe { loading.set(true) }
                        .doFinally { loading.set(false) }
                        .subscribe(
                                { rxBus.post(ScreenEvent.OrderIdSelected()) },
                                { showError(ErrorMessages.getErrorMessage(it)) }
                        )
        )
    }

    /**
     * Same flow as the pickup request, using confirmDelivery for delivery orders.
     */
    private fun requestDeliveryStatus() {
        disposables.add(
            orderController.confirmDelivery(
                    data.orderId,
                    data.getStatusOrNewOrder().toString()
            )
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribe(
                            { rxBus.post(ScreenEvent.OrderIdSelected()) },
                            { showError(ErrorMessages.getErrorMessage(it)) }
                    )
        )
    }

    /**
     * Same flow, using deliverMarketplaceOrder for marketplace orders.
     */
    private fun requestDeliveryOrder() {
        disposables.add(
                orderController.deliverMarketplaceOrder(
                                data.orderId,
                                data.getStatusOrNewOrder().toString()
                        )
                        .doOnSubscribe { loading.set(true) }
                        .doFinally { loading.set(false) }
                        .subscribe(
                                { rxBus.post(ScreenEvent.OrderIdSelected()) },
                                { showError(ErrorMessages.getErrorMessage(it)) }
                        )
        )
    }

    /**
     * Skips pickup, marketplace and courier-assigned orders, and orders whose cooking time is null
     * or zero; the !! on cookingTime below is reached only after that check proves it non-null.
     */
    private fun sendOrderReadyRequest() {
        if (data.isPickup() || (data.isMarketplace() || data.deliveryboyId != null) ||
                        (data.cookingTime ?: 0) == 0
        )
                return
        disposables.add(
                orderController
                        .searchRtNow(
                                data.orderId,
                                data.storeId,
                                data.cookingTime!!,
                                data.getStatusOrNewOrder().toString()
                        )
                        .subscribe(
                                { },
                                { ErrorMessages.getErrorMessage(it) }
                        )
        )
    }

    /**
     * A successful reply's title and message are shown through showError on two lines, then the
     * notify event is logged; fetching covers the call.
     */
    fun requestRtNotify() {
        disposables.add(
                orderController
                        .notifyRtToGet(data.orderId)
                        .doOnSubscribe { fetching.set(true) }
                        .doFinally { fetching.set(false) }
                        .subscribe(
                                {
                                    showError(it.title + "\n" + it.message)
                                    trackNotifyRt()
                                },
                                { showError(ErrorMessages.getErrorMessage(it)) }
                        )
        )
    }

    /**
     * Logs the ready click with its outcome in both branches before posting OrderIdSelected or
     * showing the error.
     */
    private fun requestReadyOrder() {
        disposables.add(
            orderController.orderReady(
                    data.orderId,
                    data.getStatusOrNewOrder().toString()
            )
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribe(
                            {
                                trackOrderReady(true)
                                rxBus.post(ScreenEvent.OrderIdSelected())
                            },
                            {
                                trackOrderReady(false)
                                showError(ErrorMessages.getErrorMessage(it))
                            }
                    )
        )
    }

    /**
     * A null state lowercases to null and is logged as the text "null"; resolveUserTag also starts
     * a lookup that replaces user when it emits.
     */
    private fun trackOrderOpen() {
        val state = data.state?.lowercase()
        val map =
                hashMapOf(
                        "ORDER_ID" to data.orderId.toString(),
                        "STORE_ID" to data.storeId.toString(),
                        "partner_order_state" to data.getStatusOrNewOrder().toString(),
                        "state" to state.toString(),
                        "USER_TAG" to resolveUserTag()
                )
        Analytics.logEvent("event_open_order_detail", map)
    }

    /**
     * Analytics values are the strings "True" and "False", not booleans.
     */
    private fun trackOrderReady(isSuccess: Boolean) {
        val success = if (isSuccess) "True" else "False"
        val isGeoQueue = if (!data.hasGeoQueueTag()) "False" else "True"
        val map =
                hashMapOf(
                        "ORDER_ID" to orderId.get().toString(),
                        "ready_source" to "manual",
                        "delivery_method" to data.deliveryMethod.toString(),
                        "STORE_ID" to data.storeId.toString(),
                        "IS_GEOQUEUE" to isGeoQueue,
                        "CLICK_SUCCESSFUL" to success
                )
        Analytics.logEvent("event_order_ready", map)
    }
    /**
     * Only for marketplace orders with a cooking time; a null start time sets deliveryTime to
     * null.
     */
    private fun updateDeliveryTime(){
        if (data.isMarketplace()) {
            val time = data.cookingTime
            if (time != null){
                deliveryTime.set(
                    data.cookingTimeStartedAt?.let { started -> addMinutesToTime(started, data.zoneId, time) }
                )
            }
        }
    }

    /**
     * True only when the mandatory-message flag is exactly true, the order is ready and packed,
     * and the bag quantity is not yet set.
     */
    private fun updateReadyToCollect(data: Order2) {
        if (data.hasInputMandatoryMessage == true &&
                        data.partnerOrderState == PartnerOrderState.READY_AND_PACKED &&
                        !data.isBagsQuantitySet
        ) {
            readyToCollect.set(true)
        } else {
            readyToCollect.set(false)
        }
    }

    /**
     * Converts the float to text and back, truncating toward zero: 0.7 becomes 0 and sets true,
     * 61.2 becomes 61 and sets false.
     */
    private fun updateRemainingZero() {
        if (data.isMarketplace()) {
            val prep = data.estimatedPrepProgress().toString()
            val left = prep.toFloatOrNull()?.toLong() ?: 0
            remainingZero.set(left <= 0)
        }
    }

    /**
     * Without QR information nothing changes; otherwise the QR shows exactly when the order is
     * ready and packed.
     */
    private fun updateQrInformation() {
        val information = data.qrInformation ?: return
        confirmationCode.set(information.productConfirmationCode.toString())
        showQrCode.set(data.partnerOrderState == PartnerOrderState.READY_AND_PACKED)
    }

    /**
     * While loading, only the button look changes and readyEnabled keeps its value; store entries
     * are matched by storeId converted to Int.
     */
    private fun updateReadyPercentage() {
        if (loading.get()) return setEnabledButtonState("loading")
        val result =
                prefsManager
                        .getExtraStoresInformation(
                                PreferenceKeys.Defaults.turboStore,
                        )
                        .filter { it.storeId == data.storeId.toInt() }
        when {
            // No matching entry still enables the button when readyPercentage is null or 0, as
            // setEnabledReadyButton treats those cases as enabled.
            result.isEmpty() -> return setEnabledReadyButton(false)
            // any stops at the first entry whose cooking time has passed its percentage, which
            // enables the button.
            result.any(::readyTimeExceeds) -> return setEnabledReadyButton(true)
        }
        // Reached when no entry exceeds: a percentage of 80 with cooking not yet past it disables
        // the button, while 0 enables it.
        setEnabledReadyButton(false)
    }

    /**
     * Stores the entry's percentage as a side effect before checking; a null percentage returns
     * false without storing it.
     */
    private fun readyTimeExceeds(item: ExtraStoresInformation): Boolean {
        val percentage = item.readyPercentage ?: return false
        readyPercentage = percentage
        val time = data.cookingTime
        val cookingStart = data.cookingTimeStartedAt
        val percentageValue = readyPercentage
        return when {
            time == null -> false
            cookingStart == null -> false
            percentageValue == null -> false
            else ->
                    CookingTimeChecker.isCookingTimeExceeded(time, cookingStart, percentageValue)
        }
    }

    /**
     * Keeps the button look and readyEnabled in step, and enables both whenever no positive or
     * negative percentage is known.
     */
    private fun setEnabledReadyButton(isEnabled: Boolean) = when {
        isEnabled -> {
            setEnabledButtonState("enabled")
            readyEnabled.set(true)
        }
        readyPercentage == null -> setEnabledButtonState("enabled").also {
            readyEnabled.set(true)
        }
        // Matches a percentage of exactly zero.
        readyPercentage?.compareTo(0) == 0 -> setEnabledButtonState("enabled").also {
            readyEnabled.set(true)
        }
        else -> {
            setEnabledButtonState("disabled")
            readyEnabled.set(false)
        }
    }

    private fun setEnabledButtonState(value: String) {
        buttonState.set(value)
    }

    /**
     * Only when waiting orders exist; acceptable is set only for READY_AND_PACKED orders, so for
     * other states it stays false and hasCancellation becomes false.
     */
    private fun updateOrderRefreshState() {
        if (hasWaitingOrders.get()) {
            updateWaitingOrderText()
            hasCancellation.set(data.deliveryboyId != null && acceptable.get())
        }
    }

    private fun updateWaitingOrderText() {
        if (data.partnerOrderState == PartnerOrderState.READY_AND_PACKED) {
            // The helper returns the message text and a flag that becomes acceptable.
            val pair = OrderBundleHelper.buildWaitingOrdersMessage(waitingOrders)
            waitingOrderText.set(pair.first)
            acceptable.set(pair.second)
        }
    }

    /**
     * Requires QR information, a READY_AND_PACKED non-marketplace order, either bags set or step
     * 4, and QR text; when all hold, updateQrInformation also fills the confirmation code.
     */
    private fun shouldShowQr(order: Order2): Boolean {
        val qrInfo =
                order.qrInformation.takeIf {
                    it != null &&
                            order.partnerOrderState == PartnerOrderState.READY_AND_PACKED &&
                            !order.isMarketplace()
                }
                        ?: return false

        val shouldEvaluate = order.isBagsQuantitySet || order.etaSteps?.activeStep == 4
        if (!shouldEvaluate) return false

        return qrInfo.qrCode.hasText().also { if (it) updateQrInformation() }
    }

    private fun sendQrEvent() {
        // The click is logged before QR information is checked, so an order without it logs the
        // click but posts nothing.
        trackQrCode(true)
        val information = data.qrInformation ?: return
        rxBus.post(
                ScreenEvent.QrScanned(information.qrCode.toString(), information.productConfirmationCode.toString())
        )
    }

    /**
     * Exactly one store gives an empty name; otherwise the order's store name, or "-" when it has
     * none.
     */
    private fun resolveStoreName(): String {
        return if (profileController.getProfile().stores.size != 1) {
            data.storeName ?: "-"
        } else ""
    }

    /**
     * "new" is checked before "pro", so a user with both flags is tagged new; neither gives an
     * empty tag.
     */
    private fun resolveUserTag(): String {
        disposables.add(
                orderController.getOrderById(orderId.get()!!.toLong()).subscribe({
                    user = it.user!!
                }, { ErrorMessages.getExceptionMessage(it) })
        )
        return when {
            user?.isNewUser == true -> "new"
            user?.highValueUser == true -> "pro"
            else -> ""
        }
    }

    /**
     * Without a profile or first name, this shows the notice with the searching message and
     * returns from the whole method through the non-local return in run.
     */
    private fun updateStatusText(userProfile: UserProfile?) {
        val name =
                userProfile?.firstName.takeIf {
                    userProfile != null && userProfile.firstName != null
                }
                        ?: run {
                            showOrderNotice.set(true)
                            statusText.set(
                                    androidProvider.getString(
                                            com.valvavan.restaurants.R.string.batch_y_bundle_search_delivery_boy,
                                    )
                            )
                            return
                        }

        statusText.set(
                "${firstWord(name)} ${firstWord(userProfile!!.lastName ?: "")} ${
                    OrderTimeFormatter.statusLabelFor(data)
                }",
        )
        timeProgress.set(OrderTimeFormatter.timeProgressFor(data))
        statusBoldLength.set(
                "${firstWord(name)} ${firstWord(userProfile.lastName ?: "")}}".length,
        )
    }

    /**
     * Bag count and drink flag come from the current bag request; with no details they log as
     * "null" and false through orFalse.
     */
    private fun trackQrCode(isSuccess: Boolean) {
        val bagsInfo = data.qrInformation
        val bagsInfoRequest = deliveryDetails.get()?.currentRequest
        val bagsNumber = bagsInfoRequest?.bagsNumber
        val drinksOutside = bagsInfoRequest?.drinksOutside
        val map =
                hashMapOf(
                        "CLICK_QR_CODE" to isSuccess.toString(),
                        "STORE_ID" to data.storeId.toString(),
                        "ORDER_ID" to orderId.get().toString(),
                        "PARTNER_ID" to profileController.getProfile().id.toString(),
                        "IS_MANDATORY" to bagsInfo?.isMandatory.toString(),
                        "NUMBER_OF_BAGS" to bagsNumber.toString(),
                        "DRINK" to orFalse(drinksOutside).toString()
                )
        Analytics.logEvent("EVENT_QR_CODE", map)
    }

    /**
     * Logs partner, order and store ids after a successful RT notify.
     */
    private fun trackNotifyRt() {
        val map =
                hashMapOf(
                        "PARTNER_ID" to profileController.getProfile().id.toString(),
                        "ORDER_ID" to orderId.get().toString(),
                        "STORE_ID" to data.storeId.toString(),
                )
        Analytics.logEvent(
                "NOTIFY_RT",
                map
        )
    }
}
