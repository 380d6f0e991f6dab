package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.addTo
import app.extensions.getErrorMessage
import app.extensions.getExceptionMessage
import app.model.UserProfile
import app.orders.detail.OrderTrackingViewModel as RateRtViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.valvavan.restaurants.api.models.PositionResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.StoreLocation
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import orders.model.Order2

/**
 * Joins three sources into observable fields and event streams: the order from OrderManager, the
 * cached delivery record, and the delivery boy's live position from Firebase Realtime Database.
 * Set orderId before attach. attach starts all loads, and dispose removes the Firebase listener
 * and ends the Rx subscriptions.
 */
class OrderTrackingViewModel(
    private val orderController: OrderManager,
    private val rxBus: RxBus,
    private val rateRtController: OrderController,
    private val androidProvider: ResourceProvider,
    private val profileController: SessionManager
) :
    AttachableViewModel {

    /**
     * Holds each subscription that attach starts. attach swaps in a new one once this is disposed,
     * because RxJava disposes anything added to a disposed CompositeDisposable at once.
     */
    private var disposables = CompositeDisposable()
    private val closeDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Keeps the latest order for late subscribers. The init block rebuilds the modal on each
     * emission.
     */
    private val orderSubject: BehaviorSubject<Order> = BehaviorSubject.create()
    private val deliveryBoySubject: BehaviorSubject<Order2> = BehaviorSubject.create()
    private val reportRtSubject: PublishSubject<UserProfile> = PublishSubject.create()
    private val rtLivePositionSubject: PublishSubject<PositionResponse> = PublishSubject.create()
    private val releaseRtSubject: PublishSubject<SupportConfirmation> = PublishSubject.create()
    /**
     * Every query and the match in onDeliveriesLoaded read this, so it must be set before attach.
     */
    var orderId = 0L
    private var deliveryBoyId = 0L
    /**
     * Delivery boy whose position channel is live. Null means none, so the first match always
     * subscribes. dispose resets it so a later attach subscribes again.
     */
    private var channelBoyId: Long? = null
    private var storeId = 0L
    val modalEvents = ObservableField<RateRtViewModel>()
    val progressVisible = ObservableBoolean()
    val rtContentVisible = ObservableBoolean()
    val fallbackVisible = ObservableBoolean()
    private val errorVisible = ObservableBoolean()
    /**
     * FirebaseAuth.getInstance runs only when first read, in attach or loginWithToken.
     */
    private val firebaseAuthLazy = lazy { FirebaseAuth.getInstance() }
    private val firebaseAuth: FirebaseAuth
        get() = firebaseAuthLazy.value

    /**
     * Defaults until the first emissions arrive. A modal built before both arrive pairs one real
     * value with one default.
     */
    private var order = Order()
    private var deliveryBoy = Order2()
    private lateinit var firebaseDatabase: FirebaseDatabase
    private lateinit var positionReference: DatabaseReference
    /**
     * Null until listenToPosition registers. It is checked before positionReference is touched,
     * since that lateinit field is unset until then.
     */
    private var positionListener: ValueEventListener? = null
    private lateinit var rtLivePosition: PositionResponse
    private lateinit var storeLocation: StoreLocation


    /**
     * These subscriptions are not added to disposables, so they keep running after dispose.
     */
    init {
        orderSubject.subscribe {
            refreshRateScreen()
        }
        deliveryBoySubject.subscribe {
            refreshRateScreen()
        }
    }

    private fun refreshRateScreen() {
        emitRateScreen()
    }

    /**
     * Runs only when no Firebase user is signed in. Token errors are ignored, so a failed fetch
     * leaves deliveries unloaded.
     */
    private fun loadFirebaseToken() {
        profileController.getFirebaseToken()
            .subscribe({ loginWithToken(it.token) }, {})
            .addTo(disposables)
    }

    /**
     * Progress shows from subscribe until the stream ends. Errors reach getShowErrorEvents as
     * messages.
     */
    fun observeOrder() {
        disposables.add(orderController.getOrderById(orderId)
            .doOnSubscribe { progressVisible.set(true) }
            .doFinally { progressVisible.set(false) }
            .subscribe({ setOrder(it) }, { emitError(it) }))


    }

    /**
     * Errors on these two streams only build a message that is never shown.
     */
    private fun observeOrderUpdates() {
        disposables.add(orderController.getOrderById(orderId)
            .subscribe({ setOrder(it) }, { it.getExceptionMessage() }))

        disposables.add(orderController.observeCachedOrder(orderId)
            .subscribe({ setDeliveryBoy(it) }, { it.getExceptionMessage() }))

    }

    private fun loadDeliveries() {
        disposables.add(orderController.observeSyncedOrders()
            .subscribe({ onDeliveriesLoaded(it) }, { emitError(it) }))
    }

    /**
     * Example: synced orders 7 and 9 with orderId 9 take deliveryBoyId and storeId from order 9,
     * show the content and log analytics. With several matches the last one's ids stay, while
     * analytics log once per match. A matching order with a null deliveryboyId throws.
     */
    private fun onDeliveriesLoaded(it: List<Order2>) {
        var matched = false
        it.forEach {
            if (it.orderId == orderId) {
                deliveryBoyId = it.deliveryboyId!!
                storeId = it.storeId
                rtContentVisible.set(true)
                // Reads order from the last setOrder, so it logs default Order values if the order
                // has not loaded yet.
                trackOrderFound()
                matched = true
            }
        }
        // Runs only when a synced order matches orderId and its delivery boy is not the one
        // already subscribed.
        if (matched && channelBoyId != deliveryBoyId) {
            // Stored before subscribing, so later list emissions for the same delivery boy skip
            // the channel request.
            channelBoyId = deliveryBoyId
            subscribeToChannel()
        }
    }

    private fun subscribeToChannel() {
        disposables.add(orderController.getDeliveryBoyFirebaseChannel(deliveryBoyId)
            .subscribe({
                // database is passed to FirebaseDatabase.getInstance as the instance, and channel
                // is the path whose changes carry positions.
                listenToPosition(it.database!!, it.channel!!)
            }, {}))
    }

    private fun trackOrderFound() {
        val map = hashMapOf(
            "ORDER_ID" to order.id.toString(),
            "delivery_method" to order.deliveryMethod.toString(),
            "STORE_ID" to storeId.toString()
        )
        // Fixed event name and keys. Every value is sent as a string.
        Analytics.logEvent("EVENT_ORDER_FIND_RT", map)
    }


    private fun emitError(it: Throwable) {
        showErrorSubject.onNext(it.getErrorMessage())
    }

    private fun emitRateScreen() {
        // Each order or delivery-boy emission builds and attaches a fresh RateRtViewModel before
        // it is published to the binding.
        modalEvents.set(RateRtViewModel(order, deliveryBoy, rxBus, androidProvider) {}.apply { attach() })
    }

    /**
     * A null token does nothing. A successful sign-in continues as attach does for a signed-in
     * user.
     */
    private fun loginWithToken(token: String?) {
        token?.let {
            firebaseAuth.signInWithCustomToken(it)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        loadDeliveries()
                    }
                }
        }
    }

    /**
     * The order is published first so the modal rebuilds, then the store location goes out on
     * RxBus.
     */
    private fun setOrder(it: Order) {
        order = it
        orderSubject.onNext(order)
        updateStoreLocation(it)
    }

    private fun setDeliveryBoy(it: Order2) {
        deliveryBoy = it
        deliveryBoySubject.onNext(deliveryBoy)
    }

    private fun updateStoreLocation(order: Order) {
        // Only the first store is used. Null or empty stores, or missing coordinates, throw here
        // inside the getOrderById subscriber.
        val name = order.stores?.first()!!.name
        val lat = order.stores?.first()!!.lat!!
        val lng = order.stores?.first()!!.lng!!
        storeLocation = StoreLocation(lat, lng, name)
        rxBus.post(ScreenEvent.LocationResolved(storeLocation))
    }

    private fun listenToPosition(database: String, channel: String) {
        // Drops the listener on the previous channel first, so switching delivery boys leaves one
        // listener active.
        positionListener?.let { positionReference.removeEventListener(it) }
        firebaseDatabase = FirebaseDatabase.getInstance()
        positionReference = FirebaseDatabase.getInstance(database).getReference(channel)

        // Every change on the channel carries the delivery boy's current position
        positionListener = positionReference.addValueEventListener(object : ValueEventListener {
            // Cancellation is ignored, so position updates simply stop.
            override fun onCancelled(error: DatabaseError) { }

            override fun onDataChange(snapshot: DataSnapshot) {
                // Missing children default to 0.0, so a snapshot without lat and lng reports
                // position 0.0, 0.0.
                val bearing = snapshot.child("bearing").getValue(Double::class.javaPrimitiveType) ?: 0.0
                val lat = snapshot.child("lat").getValue(Double::class.javaPrimitiveType) ?: 0.0
                val lng = snapshot.child("lng").getValue(Double::class.javaPrimitiveType) ?: 0.0
                val precision = snapshot.child("precision").getValue(Double::class.javaPrimitiveType) ?: 0.0
                rtLivePosition = PositionResponse(bearing, lat, lng, precision)
                rtLivePositionSubject.onNext(rtLivePosition)
            }
        })
    }


    /**
     * Hides the fallback and shows the rt content. This is the reverse of showRtContent.
     */
    fun showFallback(){
        fallbackVisible.set(false)
        rtContentVisible.set(true)
    }

    /**
     * Shows the fallback and hides the rt content. onStepsClick calls this.
     */
    fun showRtContent(){
        rtContentVisible.set(false)
        fallbackVisible.set(true)
    }

    /**
     * hide exposes only the Observable side, so callers cannot push events.
     */
    fun getCloseDialogEvents(): Observable<Unit> = closeDialogSubject.hide()

    fun getShowErrorEvents(): Observable<String> = showErrorSubject.hide()

    fun emitCloseDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun onHeaderImageClick() = emitCloseDialog()

    fun onStepsClick() = showRtContent()

    override fun attach() {
        // dispose leaves disposables disposed. A fresh one lets attach run again after dispose.
        if (disposables.isDisposed) disposables = CompositeDisposable()
        // observeOrder and observeOrderUpdates both call getOrderById, so setOrder can run twice
        // per attach.
        observeOrder()

        observeOrderUpdates()

        // Deliveries need a signed-in Firebase user. Without one, a custom token is fetched and
        // used to sign in first.
        if (firebaseAuth.currentUser != null) {
            loadDeliveries()
        } else {
            loadFirebaseToken()
        }
    }

    fun releaseRt(){
        // deliveryBoyId stays 0 until a synced order has matched orderId.
        releaseRtSubject.onNext(SupportConfirmation(orderId, "release_rt", rtId = deliveryBoyId))
    }

    fun getReportRtEvents(): Observable<UserProfile> = reportRtSubject.hide()

    fun getRtLivePositionEvents(): Observable<PositionResponse> = rtLivePositionSubject.hide()

    fun getReleaseRtEvents(): Observable<SupportConfirmation> = releaseRtSubject.hide()

    /**
     * The listener is removed while positionReference is still set. Clearing channelBoyId makes
     * the next attach resubscribe. The subjects are not completed, so subscribers to the
     * get*Events streams stay subscribed.
     */
    override fun dispose() {
        positionListener?.let { positionReference.removeEventListener(it) }
        positionListener = null
        channelBoyId = null
        disposables.dispose()
    }
}
