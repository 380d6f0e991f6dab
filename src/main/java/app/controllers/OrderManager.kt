/*
 * Coordinates a restaurant's order work between the remote order API, the local order repository,
 * printing, notifications and a sound service, and exposes the results as RxJava streams. The main
 * path starts in loadOrders: it zips cached canceled orders with a fresh status fetch. The fetch
 * stamps each order with the zone id, publishes the count, auto-marks eligible cooking orders,
 * sorts the list, stores it and logs analytics. The merged list then picks a sound, is pushed to
 * the UI-model relay as Success or Fail, and the stored order ids are finally reported back to the
 * API. Most other public methods wrap one API call, subscribing on the io scheduler and observing
 * on the Android main thread; a few refetch and cache the order after the call.
 */
package app.controllers

import android.content.Context
import app.analytics.Analytics
import app.extensions.estimatedPrepProgress
import app.extensions.getErrorMessage
import app.extensions.getStatusOrNewOrder
import app.extensions.hasGeoQueueTag
import app.extensions.hasTurboTag
import app.extensions.hasZeroPreparationTime
import app.extensions.isMarketplace
import app.extensions.isPickup
import app.extensions.toCompletable
import app.extensions.toSingle
import app.model.OrderHistory
import app.order.management.OrderSearchRequest
import app.order.management.SearchResponse
import app.orders.CanceledOrdersCache
import app.orders.OrderNotifier
import app.orders.OrderPrintController
import app.orders.dao.OrderRepository
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.OrderCallbackRequest
import com.valvavan.restaurants.api.models.OrderUiModel
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.AdditionalInformation
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveredOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryBoyFirebaseChannel
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderReadyEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PickUpOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutRequestOM
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessTimeOutResponseOM
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProxySession
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrderBody
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TakeOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.WhimBody
import com.valvavan.restaurants.presentation.screens.summary.model.SummaryResponse
import com.valvavan.restaurants.services.SoundService
import errors.MarkCookingException
import errors.OrderErrorException
import errors.PersistOrdersException
import errors.PlaySoundException
import errors.ProcessOrdersException
import errors.TrackOrdersException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import network.api.OrderApi
import orders.model.MessageContent
import orders.model.Order2
import orders.model.OrderList
import orders.model.PartnerOrderState
import stockout.StockoutSuggestion

/**
 * Holds no order list of its own; its only shared state is the three BehaviorSubjects below, which
 * keep their last value and replay it to each new subscriber.
 */
class OrderManager(
    private val context: Context,
    private val orderApi: OrderApi,
    private val prefsManager: PrefsManager,
    private val printManager: OrderPrintController,
    private val profileController: SessionManager,
    private val databaseController: OrderRepository,
    private val canceledOrdersManager: CanceledOrdersCache,
    private val notificationsManager: OrderNotifier,
    private val rxBus: RxBus
) {
    /**
     * Receives the order count from every successful status parse, before auto-marking and sorting
     * run.
     */
    private val userOrdersSize = BehaviorSubject.create<Int>()
    /**
     * Set after each successful status fetch to whether any order is a pickup order without zero
     * preparation time.
     */
    private val hasNewOrderRelay = BehaviorSubject.create<Boolean>()
    /**
     * Carries the InProgress, Success and Fail states that loadOrders emits.
     */
    private val orderUiModelRelay = BehaviorSubject.create<OrderUiModel>()

    fun observeSyncedOrders(): Single<List<Order2>> {
        // Goes through the same pipeline as loadOrders: persistence, analytics and relay updates
        // all run, but canceled orders are not merged in and no sound is chosen.
        return observeOrders()
    }

    fun searchRtNow(orderId: Long, valvavanTendero: Long, toWait: Int, partnerState: String): Single<Boolean> {
        // The three values are sent together as the OrderReadyEvent body.
        return orderApi.searchRtNow(orderId, OrderReadyEvent(valvavanTendero, toWait, partnerState))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun releaseRt(orderId: Long, rtId: Long): Completable {
        // The API expects the id under the storekeeper_id key.
        val parameter = hashMapOf<String, Long>("storekeeper_id" to rtId)
        return orderApi.releaseStorekeeperByPartner(orderId, parameter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deliverMarketplaceOrder(orderId: Long, partnerState: String): Single<Boolean> {
        return orderApi.handToDomiciliary(
            orderId,
            hashMapOf<String, Any?>("partner_order_state" to partnerState)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deliverPickUpOrder(orderId: Long, partnerState: String): Single<Boolean> {
        return orderApi.closePickupByPartner(
            orderId,
            hashMapOf<String, Any?>("partner_order_state" to partnerState)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteWhimFromOrder(orderId: Long, whimId: Long): Single<Boolean> {
        // The order id is sent both in the path and in the body map.
        return orderApi.removeWhimPartner(orderId, hashMapOf<String, Long>(Pair("order_id", orderId), Pair("whim_id", whimId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun rejectOrderConditional(
        hasCookingTime: Boolean,
        orderId: Long,
        refuseReasonEnum: String,
        byStock: Boolean
    ): Single<Boolean> {
        // An order with a cooking time has already been taken, so it is refused through the
        // after-take endpoint; otherwise the plain refusal endpoint is used, the same call
        // rejectOrder makes.
        return if (hasCookingTime) {
            orderApi.refusePartnerAfterTake(orderId, RejectOrderBody(refuseReasonEnum, byStock))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            orderApi.refuseOrderByPartner(orderId, RejectOrderBody(refuseReasonEnum, byStock))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun rejectOrderWithCookingTime(
        orderId: Long,
        refuseReasonEnum: String,
        rejectByStock: Boolean
    ): Single<Boolean> {
        // Has the same effect as rejectOrderConditional with hasCookingTime set to true.
        return orderApi.refusePartnerAfterTake(orderId, RejectOrderBody(refuseReasonEnum, rejectByStock))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmDelivery(orderId: Long, partnerState: String): Observable<Order> {
        // After the state change succeeds, the order is fetched again through getOrderById, so the
        // repository also holds the updated copy.
        return orderApi.deliveryToCourier(orderId, hashMapOf<String, Any?>("partner_order_state" to partnerState))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { getOrderById(orderId) }
    }

    fun orderReady(orderId: Long, partnerState: String): Observable<Order> {
        // The refetch through getOrderById stores the new state locally before the caller receives
        // it.
        return orderApi.markReadyForPickUp(
            orderId,
            hashMapOf<String, Any?>("partner_order_state" to partnerState)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { getOrderById(orderId) }
    }

    fun notifyRtToGet(orderId: Long): Single<MessageContent> {
        return orderApi.orderReady(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUserOrdersSizeStream(): Observable<Int> {
        // hide() returns a read-only view, so callers cannot push counts into the subject.
        return userOrdersSize.hide()
    }

    fun getDeliveryBoyFirebaseChannel(orderId: Long): Single<DeliveryBoyFirebaseChannel> {
        // The profile id comes from the current session, so a profile must be loaded before this
        // is called.
        return orderApi
            .getDeliveryBoyChannel(getProfileId(), orderId, "application_users")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRejectReasons(openRejectAndItemsSkeleton: Boolean): Single<List<ProblemRejectOrder>> {
        return orderApi.getRefuseReasons(openRejectAndItemsSkeleton)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getProxySession(
        orderId: Long,
        phone: String,
        deliveryMethod: String
    ): Single<ProxySession> {
        // The map mixes a Long and two Strings, so its inferred value type is broad.
        return orderApi.phoneSession(hashMapOf("order_id" to orderId, "source_phone" to phone, "order_type" to deliveryMethod))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOrdersSummary(storeId: Long, date: String): Single<SummaryResponse> {
        return orderApi
            .getStoreSummaryByDate(storeId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOrderUiModelStream(): BehaviorSubject<OrderUiModel> {
        // The subject itself is returned, not a hidden view, so a caller can also push states into
        // it.
        return orderUiModelRelay
    }

    fun observeCachedOrder(orderId: Long): Flowable<Order2> {
        // Reads only from the local repository; it is filled by persistOrders and getOrderById.
        return databaseController.getOrderStatusById(orderId)
    }

    fun getCachedOrderInfo(orderId: Long): Flowable<OrderInfo> {
        return databaseController.getOrderInfoById(orderId)
    }

    fun observeOrder(orderId: Long): Flowable<Order> {
        return databaseController.getOrderById(orderId)
    }

    fun getOrderById(orderId: Long): Observable<Order> {
        // Saving happens in doOnNext before observeOn, so the write runs on the io thread and
        // finishes before the main thread sees the order.
        return orderApi.getOrder(orderId)
            .subscribeOn(Schedulers.io())
            .doOnNext { databaseController.saveOrder(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmDelivered(
        orderID: Long,
        userId: Long,
        storeId: Long,
        confirmed: Boolean
    ): Single<Boolean> {
        // The caller's userId is sent as partnerId in the DeliveredOrder body.
        return orderApi.postDeliveredCancelledOrders(DeliveredOrder(storeId = storeId, orderId = orderID, partnerId = userId, delivered = confirmed))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun rejectOrder(orderId: Long, refuseReasonEnum: String, byStock: Boolean): Single<Boolean> {
        return orderApi.refuseOrderByPartner(orderId, RejectOrderBody(refuseReasonEnum, byStock))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendBagsAndDrinks(bagsAndDrinksRequest: BagsAndDrinksRequest): Completable {
        // Unlike most calls here, no schedulers are set, so the caller chooses the subscribe and
        // observe threads.
        return orderApi
            .postBags(bagsAndDrinksRequest)
            .toCompletable()
    }

    fun addWhimToOrder(
        orderId: Long,
        amount: Double,
        name: String
    ): Single<Boolean> {
        // The order id is also sent inside WhimBody, after the amount.
        return orderApi.addWhimPartner(orderId, WhimBody(amount, orderId, name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun processStockOutOM(orderId: Long, processStockOut: ProcessStockOutRequestOM): Single<Boolean> {
        return orderApi.processStockOutManagement(orderId, processStockOut)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun processStockOut(
        orderId: Long,
        productIds: List<Long>,
        toppingIds: List<Long>,
        refuseReasonComment: String,
        refuseReasonEnum: String
    ): Single<ProcessStockOutResponse> {
        // The product and topping ids are sent together with the refuse reason in one request.
        return orderApi
            .processStockOut(
                orderId,
                ProcessStockOutRequest(
                    productIds  = productIds,
                    toppingIds  = toppingIds,
                    refuseReasonComment = refuseReasonComment,
                    refuseReasonEnum = refuseReasonEnum
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun processProductStockOut(orderId: Long, stockoutSuggestion: StockoutSuggestion): Completable {
        return orderApi.processProductSubstitution(orderId, stockoutSuggestion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun observeOrders(): Single<List<Order2>> {
        // There is no observeOn, so the map and doOnSuccess steps run off the main thread, on the
        // io scheduler.
        return orderApi
            .getStatusV2()
            .subscribeOn(Schedulers.io())
            .map { processOrdersResponse(it) }
            .doOnSuccess {
                // Persisting and tracking each catch and log their own errors, so a failing
                // database write or analytics call does not fail the Single.
                persistOrders(it)
                trackOrderEvents(it)
                // For example, a pickup order with a nonzero preparation time sets the relay to
                // true; if every pickup order has zero preparation time, or there are none, it is
                // set to false.
                val hasNewOrder = it.any { order -> order.isPickup() && !order.hasZeroPreparationTime() }
                hasNewOrderRelay.onNext(hasNewOrder)
            }
    }

    private fun processOrdersResponse(result: OrderList): List<Order2> {
        try {
            // A missing zone id or order list fails the `!!` assertion; the exception is logged
            // below and rethrown, so the Single errors and loadOrders emits Fail.
            val zoneId = result.getZoneId()!!
            val orders = tagOrdersWith(result.getOrders()!!, zoneId)
            // The count includes every order from the response, before any filtering.
            userOrdersSize.onNext(orders.size)
            // Auto-marking gets the list in API order, before sorting.
            autoMarkReadyOrders(orders)
            // sortedWith is stable, so the second sort groups orders by state while each group
            // keeps the id-descending order of the first. For example, ids 10, 12 and 11 in the
            // same state come out as 12, 11, 10.
            return orders
                .sortedWith(OrderIdDescComparator())
                .sortedWith(OrderStateComparator())
        } catch (e: Exception) {
            Analytics.logException(ProcessOrdersException(e))
            throw e
        }
    }

    private fun tagOrdersWith(orders: List<Order2>, zoneId: String): List<Order2> {
        // The response's order objects are changed in place; no copies are made.
        orders.forEach { it.zoneId = zoneId }
        return orders
    }

    /**
     * Runs on the unsorted list, so orders are checked in the order the API returned them. Only
     * COOKING orders are looked at; each one is auto-printed before the eligibility check, so the
     * order that is skipped is still printed.
     */
    private fun autoMarkReadyOrders(orders: List<Order2>) {
        // Collects the ids that will be sent together in one markOrdersCooking call after the
        // loop.
        val ids = mutableListOf<Long>()

        for (order in orders) {
            if (order.getStatusOrNewOrder() == PartnerOrderState.COOKING) {
                // Printing is keyed by the order id as a string.
                printManager.autoPrint(order.orderId.toString())
                val isMarketPlace = order.isMarketplace()
                // The preference is read again for each cooking order, although it does not depend
                // on the order.
                val isAutoMarkReadyEnabled =
                    prefsManager.getBoolean(PreferenceKeys.Defaults.isAutoReadyForPickUpMarketplaceAvailable)
                val shouldMarkChange = isMarketPlace && isAutoMarkReadyEnabled
                // Skips a cooking order that cannot be marked ready automatically
                if (!shouldMarkChange) {
                    continue
                }
                // A progress of zero or less counts as preparation finished. For example, a
                // marketplace cooking order at 0F is collected, while one at 0.4F is only printed.
                if (order.estimatedPrepProgress() <= 0F) {
                    ids.add(order.orderId)
                    // The analytics event is logged here, before the API call, so it is sent even
                    // if marking later fails.
                    sendOrderReadyEvent(order)
                }
            }
        }

        // An empty list makes no request and posts no bus events.
        if (ids.isNotEmpty()) {
            markOrdersCooking(ids)
        }
    }

    private fun isOnHoldInStore(order: Order2): Boolean {
        // Every condition must hold. A null etaSteps makes the activeStep check compare null with
        // 0, which is false.
        return order.state == "in_store" &&
                order.cookingTime == null &&
                order.cookingTimeStartedAt == null &&
                order.etaSteps?.activeStep == 0 &&
                order.stateOrderManagement == null &&
                order.partnerOrderState == PartnerOrderState.ON_HOLD
    }

    private fun persistOrders(result: List<Order2>) {
        try {
            // An empty result writes nothing, so rows stored earlier stay in place.
            if (result.isNotEmpty()) {
                val ordersInfo = mutableListOf<OrderInfo>()
                // Each order gets an OrderInfo holding only its id; syncPendingOrders later reads
                // these ids and reports them.
                result.forEach { order ->
                    ordersInfo.add(OrderInfo(order.orderId))
                }
                databaseController.saveOrderInfos(ordersInfo)
                databaseController.saveOrderStatuses(result)
            }
        } catch (e: Exception) {
            // The error is logged and not rethrown, so the sync still succeeds without the cache
            // update.
            Analytics.logException(PersistOrdersException(e))
        }
    }

    private fun trackOrderEvents(orders: List<Order2>) {
        try {
            // Only orders with zero preparation time are logged, one event each.
            orders
                .filter { it.hasZeroPreparationTime() }
                .forEach { order ->
                    val event = when (order.getStatusOrNewOrder()) {
                        // Only NEW_ORDER gets a named event; every other state is logged with an
                        // empty event name.
                        PartnerOrderState.NEW_ORDER -> "event_new_order"
                        else -> ""
                    }
                    val values = hashMapOf(
                        "ORDER_ID" to order.orderId.toString(),
                        "order_created_at" to order.createdAt,
                        "delivery_method" to order.deliveryMethod.toString(),
                    )
                    // The values map holds the order id, its creation time and its delivery
                    // method.
                    Analytics.logEvent(event, values)
                }
        } catch (e: Exception) {
            Analytics.logException(TrackOrdersException(e))
        }
    }

    private fun sendOrderReadyEvent(order: Order2) {
        // Marks the event as automatic so it can be told apart from a ready mark made by hand.
        Analytics.logEvent(
            "event_order_ready",
            hashMapOf(
                "ORDER_ID" to order.orderId.toString(),
                "ready_source" to "automatic",
                "delivery_method" to order.deliveryMethod.toString(),
                "STORE_ID" to order.storeId.toString(),
                "IS_GEOQUEUE" to if (order.hasGeoQueueTag()) "True" else "False"
            )
        )
    }

    fun getOrderHistory(page: Int, orderId: Long): Single<List<OrderHistory>> {
        // The page size is fixed at 20.
        return orderApi.getOrderHistory(page, 20, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun syncPendingOrders() {
        try {
            // Runs from loadOrders' doFinally, so it runs after a successful load and after a
            // failed one.
            databaseController.getOrderInfoIds()
                .subscribe(
                    { ids ->
                        if (ids.isNotEmpty()) {
                            // The ids are sent with the current profile id, and the local rows are
                            // deleted only after the post succeeds, so on failure they stay for
                            // the next load.
                            orderApi
                                .postOrderEvent(buildCallbackRequest(ids))
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                    { databaseController.deleteOrderInfos(ids) },
                                    { error ->
                                        error.getErrorMessage()
                                        Analytics.logException(OrderErrorException(error))
                                    }
                                )
                        }
                    },
                    {
                        // An error while reading the stored ids is logged and nothing is posted.
                        Analytics.logException(OrderErrorException(it))
                    }
                )
        } catch (e: Exception) {
            // Catches only exceptions thrown while subscribing; errors after that reach the error
            // callbacks above.
            Analytics.logException(OrderErrorException(e))
        }
    }

    fun getBagsAndDrinks(orderId: Long): Single<BagsAndDrinksResponse> {
        // Like sendBagsAndDrinks, no schedulers are applied here.
        return orderApi
            .getBagsConfirmation(orderId)
            .toSingle()
    }

    fun processTimeOutResponse(
        orderId: Long,
        processTimeOutResponseOM: ProcessTimeOutResponseOM
    ): Completable {
        return orderApi
            .processResponseTimeOut(orderId, processTimeOutResponseOM)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun takeOrder(
        orderId: Long,
        kitchenTime: Int,
        partnerBusy: Boolean,
        waveNumber: Int,
        positionInWave: Int,
        zoneId: Int,
    ): Observable<Order> {
        // The stop intent is sent when takeOrder is called, not when the result is subscribed, so
        // the sound stops even if the request never runs.
        context.startService(SoundService.createIntent(context, "action_stop"))
        // The kitchen time is sent as cookingTime, and the wave details travel inside
        // PredictiveInfo.
        val request = orderApi.takeOrder(
            orderId,
            TakeOrder(
                cookingTime = kitchenTime,
                additionalInformation =
                AdditionalInformation(PredictiveInfo(partnerBusy, waveNumber, positionInWave, zoneId))
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(getOrderById(orderId))
        // andThen runs getOrderById only after the take call completes, so the order emitted is
        // the saved copy fetched afterwards.
        return request
    }

    fun sendPickUpOrder(
        orderId: Long,
        code: String,
    ): Single<PickUpOrder> {
        return orderApi
            .getPickUpOrderByCode(orderId, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateCachedOrderFlag(orderId: Long, whiteList: Boolean) {
        // Writes to the local repository only; the API is not called.
        databaseController.setOrderInfoFlag(orderId, whiteList)
    }

    fun updateSoldOutProducts(orderId: Long, soldOutProductsSelected: ArrayList<Long>) {
        databaseController.updateSoldOutProducts(orderId, soldOutProductsSelected)
    }

    fun searchForProduct(productToSearch: OrderSearchRequest): Single<SearchResponse> {
        return orderApi
            .searchOrders(productToSearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchOrderById(orderId: Long): Observable<Order> {
        // Unlike getOrderById, the fetched order is not saved locally.
        return orderApi
            .getOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadOrders() {
        // zip waits for both sources; if either one fails, the whole load emits Fail and no sound
        // is chosen.
        Single
            .zip(
                canceledOrdersManager.getCanceledOrders(),
                observeOrders(),
                BiFunction<List<Order2>, List<Order2>, List<Order2>> { cancelledOrders, statusOrders ->
                    if (cancelledOrders.isNotEmpty()) cancelledOrders + statusOrders
                    else statusOrders
                })
            .doOnSubscribe { orderUiModelRelay.onNext(OrderUiModel.InProgress(inProgress = true)) }
            .doFinally { syncPendingOrders() }
            .map { playOrderSound(it) }
            .subscribe(
                { orderUiModelRelay.onNext(OrderUiModel.Success(orders = it)) },
                { orderUiModelRelay.onNext(OrderUiModel.Fail(throwable = it)) }
            )
    }

    /**
     * Picks one sound action from the first matching branch, so branch order decides what plays.
     * The list is returned unchanged so this step can sit inside map.
     */
    private fun playOrderSound(orders: List<Order2>): List<Order2> {
        // Any error is logged and swallowed, so a sound problem never turns a successful load into
        // Fail.
        try {
            when {
                // A turbo order with zero preparation time wins over every other case, even a
                // canceled order in the same list.
                orders.isNotEmpty() &&
                        orders.any { it.hasZeroPreparationTime() && it.hasTurboTag() } -> {
                    notificationsManager.showNotification("new_order")
                    context.startService(
                        SoundService.createIntent(context, "action_play", R.raw.turboorder)
                    )
                }
                // By operator precedence, the non-empty check guards only the first test. Any
                // to_wait or accepted order, or an order on hold in store, stops the sound, and
                // this wins over the new-order, canceled and rt branches below.
                orders.isNotEmpty() && orders.any { it.stateOrderManagement?.state == "to_wait" }
                        ||  orders.any { it.stateOrderManagement?.state == "accepted" }
                        ||  orders.any { isOnHoldInStore(it) } -> {
                    context.startService(SoundService.createIntent(context, "action_stop"))
                }
                // The status orders are sorted by state, newest first inside a state, so
                // orders.first() is the newest new order when there is one (a canceled order when
                // the merge put one first).
                !isEditionStarted(prefsManager.getStringOrDefault(
                    PreferenceKeys.Defaults.orderManagementStatus, "")) &&
                        orders.isNotEmpty() && orders.first().hasZeroPreparationTime() -> {
                    notificationsManager.showNotification("new_order")
                    context.startService(
                        SoundService.createIntent(context, "action_play")
                    )
                }
                // Reached only when no earlier branch matched, so a canceled order plays its sound
                // only if no order needs a new-order alert or a stop.
                orders.isNotEmpty() && orders.any {
                    it.state == "canceled" || it.state == "canceled_from_cms"
                } -> {
                    context.startService(
                        SoundService.createIntent(context, "action_play", R.raw.canceled_order)
                    )
                }
                // Only delivery orders, meaning neither pickup nor marketplace orders, with
                // notificationRtsound set to true trigger this sound.
                orders.isNotEmpty()
                        && orders.any { it.notificationRtsound == true
                        && !it.isPickup() && !it.isMarketplace() } -> {
                    context.startService(
                        SoundService.createIntent(context, "action_play", R.raw.rt_sound)
                    )
                }
                // While an edition is in progress, any order other than the one being edited plays
                // the short tone. For example, if the edited id is "42", orders 42 and 57 give a
                // match on 57 and the tone plays, while a list holding only 42 stops the sound.
                isEditionStarted(
                    prefsManager.getStringOrDefault(PreferenceKeys.Defaults.orderManagementStatus, "")) -> {
                    if (orders.isNotEmpty()) {
                        val hasDifferentOnes = orders.any {
                            it.orderId.toString() != prefsManager.getStringOrDefault(
                                PreferenceKeys.Defaults.editionOrderId, ""
                            )
                        }
                        if (hasDifferentOnes) {
                            notificationsManager.showNotification("new_order")
                            context.startService(
                                SoundService.createIntent(
                                    context,
                                    "action_play",
                                    R.raw.rappitonecorto
                                )
                            )
                        } else {
                            context.startService(SoundService.createIntent(context, "action_stop"))
                        }
                    } else {
                        // An empty list during an edition stops the sound.
                        context.startService(SoundService.createIntent(context, "action_stop"))
                    }
                }
                else -> {
                    // Reached when nothing matched, for example with an empty list and no edition
                    // in progress.
                    context.startService(SoundService.createIntent(context, "action_stop"))
                }
            }
        } catch (e: Exception) {
            Analytics.logException(PlaySoundException(e))
        }
        return orders
    }

    private fun isEditionStarted(result: String): Boolean {
        // Only the exact string edition_has_started counts as started; the default empty value and
        // any unknown status give false.
        return when (result) {
            "edition_has_started" -> true
            "edition_has_ended" -> false
            else -> false
        }
    }

    private fun markOrdersCooking(orderIds: List<Long>) {
        // Each id becomes its own request; flatMap lets the requests run concurrently on the io
        // scheduler.
        Observable
            .fromIterable(orderIds)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // The COOKING state name is sent as partner_order_state through the
                // ready-for-pickup endpoint.
                orderApi.markReadyForPickUp(
                    it, hashMapOf<String, Any?>("partner_order_state" to PartnerOrderState.COOKING.toString()
                )
                )
            }
            .subscribe(
                {
                    // This callback runs once per successful response, and each time it posts the
                    // full id list, not just the id that succeeded.
                    rxBus.post(ScreenEvent.Reset())
                    rxBus.post(ScreenEvent.OrderIdsSelected(orderIds))
                },
                { error ->
                    error.getErrorMessage()
                    // One failed request ends the whole stream, so later responses are not handled
                    // and no more bus events are posted.
                    Analytics.logException(MarkCookingException(error))
                }
            )
    }

    private fun buildCallbackRequest(orderIds: List<Long>) = OrderCallbackRequest(
        orderIds = orderIds,
        userId = getProfileId()
    )

    /**
     * Reads the profile on every call, so it needs a loaded profile each time.
     */
    private fun getProfileId() = profileController.getProfile().id

    companion object

    class OrderIdDescComparator : Comparator<Order2> {
        override fun compare(o1: Order2, o2: Order2): Int {
            // The arguments are swapped, so higher ids sort first. For example, 105 comes before
            // 98.
            return compareValues(o2.orderId, o1.orderId)
        }
    }

    class OrderStateComparator : Comparator<Order2> {
        override fun compare(o1: Order2, o2: Order2): Int {
            // Orders are ranked by the natural order of their status, with NEW_ORDER standing in
            // when the status is missing.
            return compareValues(
                o1.getStatusOrNewOrder(), o2.getStatusOrNewOrder()
            )
        }
    }
}
