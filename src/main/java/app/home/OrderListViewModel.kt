/*
 * Presents a group of orders as one list row, with the first order in `data` driving every status
 * field. attach pushes the orders into a BehaviorSubject, and `orderIdsStream` maps them into one
 * OrderQrItemViewModel per order. attach then fills the observable flags from the first order, and
 * updateStatusText picks one of three displays: a running clock, a countdown, or a label with no
 * courier. The timers and the notify request all go into one CompositeDisposable, which dispose
 * clears. The alias getters return the same observable objects under other names, so setting
 * either name updates both.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.analytics.Analytics
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.extensions.estimatedDeliveryProgress
import app.extensions.formatMinutes
import app.extensions.getStatusOrNewOrder
import app.extensions.hasValidTiming
import app.extensions.isMarketplace
import app.resources.OrderBundleHelper
import app.resources.ResourceProvider
import app.resources.OrderTimeFormatter
import app.resources.firstWord
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import orders.model.MessageContent
import orders.model.Order2
import orders.model.PartnerOrderState
import java.util.concurrent.TimeUnit

class OrderListViewModel(override val data: List<Order2>,
                         private val orderController: OrderManager,
                         private val profileController: SessionManager,
                         private val rxBus: RxBus,
                         private val onClickOrder: (Long) -> Unit,
                         private val showError: (String) -> Unit,
                         private val androidProvider: ResourceProvider,
                         private val waitingOrders: List<Order2>): DataListItem {

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays the latest list, so a subscriber that arrives after attach still
     * gets the items; nothing is emitted before attach.
     */
    private val orderIdsSubject = BehaviorSubject.create<List<Order2>>()
    private val searchText = ObservableField("")
    val refreshVisible = ObservableBoolean()
    val progressVisible = ObservableBoolean()
    private val readyFlag = ObservableBoolean()
    val confirmVisible = ObservableBoolean(false)
    val notifyVisible = ObservableBoolean()
    val loadingFlag = ObservableBoolean()
    private val orderCountLabel = ObservableInt()
    private val countdownAmounts = ObservableField<PartnerOrderState>()
    val waitingOrdersText = ObservableField<String>()
    /**
     * Read once at construction; `first()` throws when `data` is empty, so the list must hold at
     * least one order.
     */
    private val firstOrder = data.first()
    private val estimatedTimeVisible = ObservableBoolean()
    private val statusText = ObservableField("")
    val showEstimatedTime = ObservableBoolean(false)
    val waitingVisible = ObservableBoolean(false)
    val showEmptyCopyWithBikeIcon = ObservableBoolean()
    val detailState = ObservableInt()
    val statusLabel = ObservableField("")
    val timeText = ObservableField("")

    // The names the item_order_status binding reads.
    val enabled get() = waitingVisible
    val loading get() = showEmptyCopyWithBikeIcon
    val actionsVisible get() = confirmVisible
    val iconVisible get() = progressVisible
    val subtitle get() = statusLabel
    val statusFlag get() = readyFlag
    val title get() = timeText
    val badgeVisible get() = notifyVisible
    val detailsVisible get() = showEstimatedTime
    val etaText get() = waitingOrdersText
    val etaVisible get() = loadingFlag
    val progress get() = detailState

    /**
     * Each emission is run through mapOrders, so every subscriber gets freshly built item view
     * models.
     */
    val orderIdsStream: Observable<List<DataListItem>> = orderIdsSubject.map(::mapOrders)
    val orderIds get() = orderIdsStream

    fun onEtaClick() = fetchOrder()

    fun onHeaderClick() = confirmReadyOrders()

    private fun trackNotifyRt() {
        // Builds the analytics parameters from the profile, statusText and the first order's
        // store; called after each successful notify response.
        val basicParams = hashMapOf(
                "PARTNER_ID" to profileController.getProfile().id.toString(),
                "ORDER_ID" to statusText.get().toString(),
                "STORE_ID" to firstOrder.storeId.toString()
        )

        Analytics.logEvent("NOTIFY_RT", basicParams)
    }

    private fun showLoading(disposable: Disposable) {
        loadingFlag.set(true)
    }

    private fun hideLoading() {
        loadingFlag.set(false)
    }

    private fun showErrorAndTrack(content: MessageContent) {
        // This is the success path of fetchOrder: the returned title and message are joined with a
        // newline into one string before being passed to showError.
        showError.invoke("${content.title}\n${content.message}")
        trackNotifyRt()
    }

    private fun handleError(e: Throwable) {
        val message = ErrorMessages.getErrorMessage(e)
        showError.invoke(message)
    }

    private fun setCountdownText(time: Float) {
        timeText.set(time.formatMinutes())
    }

    private fun startCountdown() {
        val totalTime = firstOrder.estimatedDeliveryProgress()

        // With no time left, zero is shown at once and no interval is started.
        if (totalTime<=0f) {
            setCountdownText(0f)
            return
        }
        // Counts down once per second from the estimated progress. Tick n shows totalTime - n - 1,
        // so a total of 10 shows 9 after the first second. The count is held at zero, and the
        // interval completes once zero is shown, or earlier when dispose clears the disposables.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .map { it -> maxOf(totalTime - it -1, 0f) }
                .takeUntil { it <= 0f }
                .subscribe(::updateCountdown, ::logCountdownError))
    }

    private fun logCountdownError(e: Throwable) {
        ErrorMessages.getExceptionMessage(e)
    }

    private fun updateCountdown(time: Float) {
        setCountdownText(time)
    }

    private fun startClock() {
        // The clock ticks every second and recomputes the minutes since rtWaitingSince in the
        // order's zone; it never completes on its own and runs until dispose.
        val rtSince = firstOrder.rtWaitingSince
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .subscribe({updateClock(rtSince, it)}, {logClockError(it)}))
    }

    private fun updateClock(rtSince: String?, tick: Long) {
        timeText.set(DateUtils.elapsedMinutesSince(rtSince, firstOrder.zoneId))
    }

    private fun logClockError(e: Throwable) {
        ErrorMessages.getExceptionMessage(e)
    }

    private fun updateStatusText() {
        // The `== true` check treats a null showCounter as false.
        if (firstOrder.showCounter == true) {
            val isFinalStep = firstOrder.etaSteps?.activeStep == 4
            // The clock branch needs both step 4 and a waiting-since time; otherwise control falls
            // through to the timing check below.
            if (isFinalStep && firstOrder.rtWaitingSince!=null) {
                showEmptyCopyWithBikeIcon.set(false)
                showEstimatedTime.set(true)

                statusLabel.set(
                    "${firstWord(firstOrder.storeKeeperInfo?.firstName.orEmpty())} ${firstWord(firstOrder.storeKeeperInfo?.lastName.orEmpty())} " +
                            OrderTimeFormatter.statusLabelFor(firstOrder)
                )
                detailState.set(OrderTimeFormatter.timeProgressFor(firstOrder))
                startClock()
                return
            }
        }

        // hasValidTiming chooses between the countdown display and the searching-for-courier
        // display.
        if (firstOrder.hasValidTiming()) {
            showEmptyCopyWithBikeIcon.set(false)
            showEstimatedTime.set(true)
            statusLabel.set(
                    "${firstWord(firstOrder.storeKeeperInfo?.firstName.orEmpty())} ${firstWord(firstOrder.storeKeeperInfo?.lastName.orEmpty())} " +
                            OrderTimeFormatter.statusLabelFor(firstOrder)
            )
            detailState.set(OrderTimeFormatter.timeProgressFor(firstOrder))
            startCountdown()
        } else {
            // No timer starts in this branch, so timeText keeps whatever value it last held.
            showEmptyCopyWithBikeIcon.set(true)
            estimatedTimeVisible.set(false)
            statusLabel.set(androidProvider.getString(R.string.batch_y_bundle_search_delivery_boy))
            showEstimatedTime.set(false)
        }
    }



    private fun getStoreLabel(): String {
        // Profiles with a single store get an empty label; with several stores, the store name is
        // used, or "-" when it is null.
        return if (profileController.getProfile().stores.size==1) {
            ""
        } else {
            firstOrder.storeName ?: "-"
        }
    }

    private fun updateWaitingOrders() {
        // The helper returns a pair: the message text first, then whether it should be visible.
        val waitingOrdersTextWithVisibility = OrderBundleHelper.buildWaitingOrdersMessage(waitingOrders)
        val waitingOrdersText = waitingOrdersTextWithVisibility.first
        val shouldShowWaitingOrders = waitingOrdersTextWithVisibility.second

        this.waitingOrdersText.set(waitingOrdersText)
        waitingVisible.set(shouldShowWaitingOrders)
    }

    // Each item also receives the id of the last order in the list
    private fun mapOrders(orderIds: List<Order2>): List<DataListItem> {
        val result = arrayListOf<DataListItem>()
        for (orderItem in orderIds) {
            val storeName = orderItem.storeName ?: ""
            // Every item gets the same last id; for orders 11, 12 and 13, each item receives 13.
            val order = OrderQrItemViewModel(orderItem.orderId, orderIds.last().orderId, storeName,
                    orderItem.qrInformation, rxBus, onClickOrder)
            result += order
        }
        return result
    }

    /**
     * True only when every order is READY_AND_PACKED; an empty list would also give true, since 0
     * == 0.
     */
    private fun allOrdersReady(data: List<Order2>): Boolean = data.filter { it.partnerOrderState== PartnerOrderState.READY_AND_PACKED }.size==data.size

    fun fetchOrder() {
        // doOnSubscribe and doFinally bracket loadingFlag; doFinally runs on success, error or
        // disposal, so the flag is always reset.
        disposables.add(orderController.notifyRtToGet(firstOrder.orderId)
                .doOnSubscribe(::showLoading)
                .doFinally(::hideLoading)
                .subscribe(::showErrorAndTrack, ::handleError))
    }

    override fun attach() {
        orderIdsSubject.onNext(data)
        searchText.set(getStoreLabel())
        orderCountLabel.set(firstOrder.etaSteps?.activeStep ?: 0)
        countdownAmounts.set(firstOrder.getStatusOrNewOrder())
        progressVisible.set(firstOrder.isMarketplace())
        readyFlag.set(allOrdersReady(data))
        // Confirm shows only when all orders are ready, no waiting order is COOKING, a courier is
        // assigned and the step is 4.
        confirmVisible.set(if (allOrdersReady(data)) waitingOrders.filter { it.partnerOrderState== PartnerOrderState.COOKING}.isEmpty() && firstOrder.deliveryboyId != null && orderCountLabel.get() == 4 else false)
        // Hidden only when the step is 2.
        estimatedTimeVisible.set(orderCountLabel.get() != 2)
        notifyVisible.set(firstOrder.showButtonRtOrderReady?:false)

        updateStatusText()
        updateWaitingOrders()
    }

    override fun dispose() {
        // clear disposes the timers and any pending request, but leaves the composite usable for
        // later additions.
        disposables.clear()
    }


    fun confirmReadyOrders() {
        // Posts OrderStatusesLoaded with all orders when not every order is ready; otherwise posts
        // a message event with the multiple-orders-ready text.
        if (!readyFlag.get()) {
            rxBus.post(ScreenEvent.OrderStatusesLoaded(data))
        } else {
            rxBus.post(ScreenEvent.MessageShown(androidProvider.getString(R.string.order_detail_multiple_orders_ready_confirm)))
        }
    }
}
