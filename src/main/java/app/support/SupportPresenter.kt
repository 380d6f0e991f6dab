/*
 * Drives a support dialog for one order: attach parses the id typed into orderIdInput and fetches
 * the order, and later option clicks act on that id and on the fetched order. Each server response
 * shown is pushed onto a history list, and its reasons become list items whose clicks route
 * through handleOption by option id. Results reach the view either as bindable fields or as
 * one-shot events on subjects exposed through hide(), so views can only subscribe. All network
 * subscriptions share one CompositeDisposable that dispose clears.
 */
package app.support

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.CartRepository
import app.controllers.OrderController
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.getErrorMessage
import app.extensions.getExceptionMessage
import app.extensions.getPartnerStateOrDefault
import app.extensions.isMarketplace
import app.model.UserProfile
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import com.valvavan.restaurants.presentation.screens.support.model.Support
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import com.valvavan.restaurants.presentation.screens.support.model.SupportMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SupportPresenter(
    private val supportController: CartRepository,
    private val orderController: OrderManager,
    private val rateRtController: OrderController,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Written into the sk field of a loaded response before it is shown; which one is used depends
     * on whether requestWithRt or requestWithoutRt loaded it.
     */
    companion object {
        private const val SUPPORT_KEY_DELAY = "PARTNER_SK_DELAY"
        private const val SUPPORT_WITHOUT_SK = "PARTNER_ORDER_WITHOUT_SK"
    }

    /**
     * Stays 0 until attach runs; blank or non-numeric input also gives 0, and every request and
     * event then carries 0.
     */
    private var orderId: Long = 0L
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest list, so a view subscribing to supportItems after
     * showSupportOption still gets the current reasons.
     */
    private val supportOptionsSubject: BehaviorSubject<List<Support>> = BehaviorSubject.create()
    /**
     * The PublishSubjects here and below do not replay, so an event emitted while no view is
     * subscribed is lost.
     */
    private val showSupportConfirmationSubject: PublishSubject<SupportConfirmation> = PublishSubject.create()
    private val productSoldOutSubject: PublishSubject<ProductSoldOut> = PublishSubject.create()
    private val openProxySessionSubject: PublishSubject<Pair<Long, String>> = PublishSubject.create()
    private val openChatSubject: PublishSubject<RatingBody> = PublishSubject.create()
    private val reportRtSubject: PublishSubject<UserProfile> = PublishSubject.create()
    private val closeDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val closeAllSubject: PublishSubject<Unit> = PublishSubject.create()
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()

    val orderIdInput = ObservableField<String>("")
    val descriptionText = ObservableField<String>("")
    val deliveryBoyName = ObservableField<String>("")
    val deliveryBoyPhone = ObservableField<String>("")
    val deliveryBoyImage = ObservableField<String>("")
    val deliveryBoyId = ObservableField<String>("")
    val loading = ObservableBoolean()
    val deliveryBoyVisible = ObservableBoolean()
    val noRtVisible = ObservableBoolean()

    /**
     * A missing id becomes an empty string, which matches no branch in handleOption, so the click
     * does nothing.
     */
    private val onClickOption: (SupportMessage) -> Unit = ({ handleOption(it.id ?: "") })
    /**
     * The last element is the response on display; goBack never removes the first.
     */
    private val optionHistory: MutableList<NewSupportResponse> = ArrayList()
    /**
     * Placeholder until loadOrder succeeds; options picked earlier see null stores, delivery boy
     * and method and fall back to 0, an empty string or no emission.
     */
    private var order: Order = Order()
    /**
     * Copied from the current response and sent as the chat message when contact support is
     * picked.
     */
    private var supportMessage: String = ""

    /**
     * Each emission rebuilds every item, and all items share the onClickOption callback.
     */
    val supportItems: Observable<List<DataListItem>> = supportOptionsSubject.map {
        it.map { support -> SupportMessageItem(SupportMessage(support.id, support.title, support.description), onClickOption) }
    }

    val showSupportConfirmationStream: Observable<SupportConfirmation>
        get() = showSupportConfirmationSubject.hide()

    val productSoldOutStream: Observable<ProductSoldOut>
        get() = productSoldOutSubject.hide()

    val openProxySessionStream: Observable<Pair<Long, String>>
        get() = openProxySessionSubject.hide()

    val openChatStream: Observable<RatingBody>
        get() = openChatSubject.hide()

    val reportRtStream: Observable<UserProfile>
        get() = reportRtSubject.hide()

    val closeDialogStream: Observable<Unit>
        get() = closeDialogSubject.hide()

    val closeAllStream: Observable<Unit>
        get() = closeAllSubject.hide()

    val showErrorStream: Observable<String>
        get() = showErrorSubject.hide()


    /**
     * Ids not listed fall through with no effect. Some branches call the server; others only emit
     * an event. The cancel and release branches emit a SupportConfirmation with confirmation =
     * true instead of acting directly.
     */
    private fun handleOption(optionId: String) {
        when (optionId) {
            "order.report-rt" -> reportRt()
            "order.contact-support" -> {
                Analytics.logEvent("OPEN_SUPPORT_CHAT")
                // Uses the first store's id, or 0 when the order has no stores or has not loaded
                // yet.
                openChatSubject.onNext(RatingBody(orderId, order.stores?.firstOrNull()?.id ?: 0L, supportMessage))
            }
            "order.order-ready" -> markOrderReady()
            "order.with-rt" -> requestWithRt()
            "order.cancel" -> {
                showSupportConfirmationSubject.onNext(SupportConfirmation(orderId = orderId, key = "cancel_order", confirmation = true))
            }
            "order.no-product" -> {
                productSoldOutSubject.onNext(ProductSoldOut(
                        orderId = orderId,
                        storeId = order.stores?.firstOrNull()?.id ?: 0L,
                        problemRejectOrder = ProblemRejectOrder(
                                enumProblem = "ran_out_products",
                                description = androidProvider.getString(R.string.support_help, orderId.toString())
                        ),
                        showSupportFlow = true,
                        isMarketPlace = order.isMarketplace()
                ))
            }
            "order.no-rt" -> requestWithoutRt()
            "order.liberate-rt" ->  {
                showSupportConfirmationSubject.onNext(SupportConfirmation(orderId = orderId, key = "release_rt", confirmation = true, rtId = order.deliveryBoy?.id))
            }
            "order.proxy-session" -> {
                // A missing delivery method is sent as an empty string.
                openProxySessionSubject.onNext(Pair(orderId, order.deliveryMethod ?: ""))
            }
        }
    }

    /**
     * Sets no loading flag, so options can be clicked while this fetch is still pending and then
     * act on the placeholder order.
     */
    private fun loadOrder() {
        compositeDisposable.add(orderController.getOrderById(orderId).subscribe(
            { order = it },
            { showErrorSubject.onNext(it.getErrorMessage()) }
        ))
    }

    /**
     * Calls getSupportWithoutOrder, which takes no order id. On success it shows the response
     * tagged SUPPORT_KEY_DELAY, then fills the delivery boy fields from the order already loaded.
     */
    private fun requestWithRt() {
        compositeDisposable.add(supportController.getSupportWithoutOrder()
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(
                { showSupportOption(it.copy(sk = SUPPORT_KEY_DELAY)); fillDeliveryBoy() },
                { showErrorSubject.onNext(it.getErrorMessage()) }
            ))
    }

    /**
     * Shows the options for this order tagged SUPPORT_WITHOUT_SK; this path fills no delivery boy
     * fields.
     */
    private fun requestWithoutRt() {
        compositeDisposable.add(supportController.getSupportWithOrder(orderId)
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(
                { showSupportOption(it.copy(sk = SUPPORT_WITHOUT_SK)) },
                { showErrorSubject.onNext(it.getErrorMessage()) }
            ))
    }

    /**
     * Asks the server whether this order's delivery boy may be reported. The response body is read
     * once as a string.
     */
    private fun reportRt() {
        compositeDisposable.add(rateRtController.validateReport(orderId)
                .subscribe(
                    {
                        // An empty body lets the report go on; otherwise the RT is shown as already reported
                        if (it.string().isEmpty()) {
                            // If the order has no delivery boy, nothing is emitted and no error is
                            // shown.
                            order.deliveryBoy?.let { deliveryBoy -> reportRtSubject.onNext(deliveryBoy) }
                        } else {
                            showErrorSubject.onNext(androidProvider.getString(R.string.order_detail_rt_reported))
                        }
                    },
                    {
                        showErrorSubject.onNext(it.getErrorMessage())
                    }
                ))
    }

    private fun markOrderReady() {
        // Sends the partner state, or the default from getPartnerStateOrDefault, as a string
        // together with the order id.
        compositeDisposable.add(orderController.orderReady(orderId, order.getPartnerStateOrDefault().toString())
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(
                        {
                            // The bus event goes out before the view gets the order_ready
                            // confirmation.
                            rxBus.send(ScreenEvent.OrderIdSelected())
                            showSupportConfirmationSubject.onNext(SupportConfirmation(orderId = orderId, key = "order_ready"))
                        },
                        { showErrorSubject.onNext(it.getErrorMessage()) }
                ))
    }

    /**
     * If the order has no delivery boy, the fields keep their previous values and visibility.
     */
    private fun fillDeliveryBoy() {
        order.deliveryBoy?.let { deliveryBoy ->
            deliveryBoyVisible.set(true)
            deliveryBoyName.set(deliveryBoy.firstName)
            deliveryBoyPhone.set(deliveryBoy.phone)
            deliveryBoyImage.set(deliveryBoy.profilePic)
            deliveryBoyId.set(deliveryBoy.id.toString())
        }
    }

    /**
     * Shows both new responses and ones revisited by goBack. fromHistory = true skips the push, so
     * goBack does not re-add the entry it returns to.
     */
    fun showSupportOption(supportOption: NewSupportResponse, fromHistory: Boolean = false) {
        if (!fromHistory) {
            optionHistory.add(supportOption)
        }
        descriptionText.set(supportOption.description)
        supportOptionsSubject.onNext(supportOption.reasons ?: emptyList())
        // The no-RT block shows only when the server description equals the support_no_rt string
        // exactly.
        noRtVisible.set(supportOption.description == androidProvider.getString(R.string.support_no_rt))
        supportMessage = supportOption.supportMessage
    }

    /**
     * With three responses in history, goBack drops the third and shows the second. With one or
     * none it emits on closeDialog instead.
     */
    fun goBack() {
        val current = optionHistory.size
        if (current > 1) {
            // Hidden on every step back, because only the requestWithRt path fills these fields.
            deliveryBoyVisible.set(false)
            optionHistory.removeAt(current - 1)
            showSupportOption(optionHistory.last(), true)
        } else {
            closeDialogSubject.onNext(Unit)
        }
    }

    /**
     * orderIdInput must be set before this runs, since the order id is read only here.
     */
    override fun attach() {
        orderId = orderIdInput.get()?.toLongOrNull() ?: 0L
        loadOrder()
    }

    override fun dispose() {
        // clear cancels pending requests but keeps the container usable, so a later attach can add
        // new ones.
        compositeDisposable.clear()
    }

    /**
     * Unlike goBack, this ignores the history and always emits on closeAll.
     */
    fun closeAll() {
        closeAllSubject.onNext(Unit)
    }
}
