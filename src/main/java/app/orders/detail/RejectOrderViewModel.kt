/*
 * Runs the reject-order dialog. On attach it loads reject reasons for the current marketplace flag
 * and turns each into a clickable RejectCauseItem. A click stores that reason's id and then does
 * one of two things: it sends a ProductSoldOut request for a follow-up screen, or it rejects the
 * order on the server. The server endpoint depends on autoModeEnabled. The view sees results only
 * through the hidden subjects and the loading flag, and dispose clears every pending request.
 */
package app.orders.detail

import app.analytics.Analytics
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import androidx.databinding.ObservableBoolean
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RejectOrderViewModel(
        private val orderController: OrderManager,
        private val androidProvider: ResourceProvider,
        private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Every request subscription is added here, so dispose can stop pending responses from
     * reaching the callbacks below.
     */
    private val disposables = CompositeDisposable()

    /**
     * storeId, orderId and marketplace are read each time a request or ProductSoldOut is built, so
     * the host must set them before attach and before any click.
     */
    var storeId:        Long = 0
    var orderId:        Long = 0
    var marketplace: Boolean = false
    /**
     * Holds the clicked cause's id and is used only in the analytics event, so it stays 0 until a
     * cause is clicked.
     */
    private var refuseReasonId: Long = 0

    /**
     * These subjects do not replay, so a list or event reaches only observers subscribed when it
     * is emitted.
     */
    private val causesRejectOrder   = PublishSubject.create<List<ProblemRejectOrder>>()
    private val productSoldOutSubject = PublishSubject.create<ProductSoldOut>()
    private val showLogoutDialogSubject = PublishSubject.create<ProductSoldOut>()
    private val showErrorSubject    = PublishSubject.create<String>()
    private val closeAllSubject     = PublishSubject.create<Unit>()
    private val closeDialogSubject     = PublishSubject.create<Unit>()

    val loading                     = ObservableBoolean()
    val autoModeEnabled             = ObservableBoolean()

    /**
     * Each emitted reason list is mapped again for each subscriber into items that share
     * causeClickListener.
     */
    val causes = causesRejectOrder.map(::mapCausesToViewModels)

    override fun attach() {
        loadCauses()
    }

    private fun loadCauses() {
        // doOnSubscribe sets loading before the request starts, and doFinally clears it after
        // either success or error.
        val disposable = orderController.getRejectReasons(marketplace)
                .doOnSubscribe(::showLoading)
                .doFinally(::hideLoading)
                .subscribe(::onCausesLoaded, ::onCausesError)
        disposables.add(disposable)
    }

    private fun showLoading(disposable: Disposable) {
        loading.set(true)
    }

    private fun hideLoading() {
        loading.set(false)
    }

    private fun onCausesLoaded(causes: List<ProblemRejectOrder>) {
        causesRejectOrder.onNext(causes)
    }

    private fun onCausesError(error: Throwable) {
        showError(error)
    }

    private fun mapCausesToViewModels(causes: List<ProblemRejectOrder>): List<AttachableViewModel> {
        return causes.map { c -> RejectCauseItem(c, causeClickListener) }
    }

    /**
     * The mapping reads this function only when a list is emitted, which happens after
     * construction, so it is already set even though it is declared below causes.
     */
    private val causeClickListener = fun(causeItem: RejectCauseItem) {
        onCauseClicked(causeItem)
    }

    private fun onCauseClicked(causeItem: RejectCauseItem) {
        handleCause(causeItem)
    }

    private fun handleCause(cause: RejectCauseItem) {
        // The id is recorded before branching, so every path, including the follow-up screens,
        // carries the clicked reason.
        refuseReasonId = cause.order.id
        // A cause without enumProblem skips routing and rejects at once with an empty reason
        // string.
        if (cause.order.enumProblem != null) {
            when (cause.order.enumProblem) {
                "no_longer_handle_product" -> {
                    // This case differs from the ran-out case only by asking for permanent
                    // deactivation of the product.
                    productSoldOutSubject.onNext(ProductSoldOut(
                            orderId = orderId,
                            storeId = storeId,
                            problemRejectOrder = cause.order,
                            hasCookingTime = autoModeEnabled.get(),
                            isMarketPlace = marketplace,
                            productAvailability = ProductAvailability.DEACTIVATE_PERMANENT))
                }
                "saturated_store", "partner_without_motoboy" -> {
                    // Here a title and shutdown info text go to the logout dialog stream, and this
                    // dialog is closed straight away rather than after a server reply.
                    showLogoutDialogSubject.onNext(ProductSoldOut(
                            title = cause.order.description,
                            info = androidProvider.getString(R.string.update_state_shutdown_info),
                            orderId = orderId,
                            storeId = storeId,
                            problemRejectOrder = cause.order,
                            hasCookingTime = autoModeEnabled.get(),
                            isMarketPlace = marketplace))
                    closeDialog()
                }
                "ran_out_products", "badly_configured_product" ->
                    productSoldOutSubject.onNext(ProductSoldOut(
                            orderId = orderId,
                            storeId = storeId,
                            problemRejectOrder = cause.order,
                            hasCookingTime = autoModeEnabled.get(),
                            isMarketPlace = marketplace))
                else -> rejectWithReason(cause.order.enumProblem ?: "")
            }
        } else {
            rejectWithReason("")
        }
    }

    val productSoldOut: Observable<ProductSoldOut>
        get() = productSoldOutSubject.hide()

    val showError
        get() = showErrorSubject.hide()

    val showLogoutDialog
        get() = showLogoutDialogSubject.hide()

    private fun rejectWithReason(reason: String) {
        // For example, with autoModeEnabled true a click goes to rejectOrderWithCookingTime, and
        // with it false it goes to rejectOrder; marketplace is passed as the by-stock flag in both
        // cases.
        if (autoModeEnabled.get()) rejectAfterTake(reason)
        else rejectBeforeTake(reason)
    }

    private fun rejectBeforeTake(reason: String) {
        val disposable = orderController.rejectOrder(orderId = orderId,
                refuseReasonEnum = reason, byStock = marketplace)
                .doOnSubscribe(::showRejectLoading)
                .doFinally(::hideRejectLoading)
                .subscribe(::onRejectBeforeTakeSuccess, ::onRejectBeforeTakeError)
        disposables.add(disposable)
    }

    private fun showRejectLoading(disposable: Disposable) {
        loading.set(true)
    }

    private fun hideRejectLoading() {
        loading.set(false)
    }

    /**
     * The Boolean result is not checked: any successful emission counts as a rejection.
     */
    private fun onRejectBeforeTakeSuccess(sucess: Boolean) {
        onRejectSuccess()
    }

    private fun onRejectBeforeTakeError(error: Throwable) {
        showError(error)
    }

    private fun rejectAfterTake(reason: String) {
        val disposable = orderController.rejectOrderWithCookingTime(orderId = orderId,
                refuseReasonEnum = reason, rejectByStock = marketplace)
                .doOnSubscribe(::showRejectAfterLoading)
                .doFinally(::hideRejectAfterLoading)
                .subscribe(::onRejectAfterTakeSuccess, ::onRejectAfterTakeError)
        disposables.add(disposable)
    }

    private fun showRejectAfterLoading(disposable: Disposable) {
        loading.set(true)
    }

    private fun hideRejectAfterLoading() {
        loading.set(false)
    }

    private fun onRejectAfterTakeSuccess(sucess: Boolean) {
        onRejectSuccess()
    }

    private fun onRejectAfterTakeError(error: Throwable) {
        showError(error)
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun showError(error: Throwable) {
        showErrorSubject.onNext(error.getErrorMessage())
    }

    /**
     * On success, bus listeners get the elapsed-time and result events first, then the event is
     * logged and the dialog is asked to close.
     */
    private fun onRejectSuccess() {
        rxBus.send(ScreenEvent.ElapsedTimeChanged(orderId))
        // The status string matches the endpoint used: with autoModeEnabled false it is
        // "canceled_partner_order_refused". The third argument is always null.
        rxBus.send(ScreenEvent.OrderResult(orderId,
                if (autoModeEnabled.get()) "canceled_partner_after_take" else "canceled_partner_order_refused",
                null))
        trackCanceledOrder()
        closeDialog()
    }

    private fun trackCanceledOrder() {
        // For example, with orderId 42, marketplace false, reason id 7 and auto mode off, the
        // properties are "42", "false", "7" and "pre_take".
        val properties = hashMapOf(
                "ORDER_ID"              to orderId.toString(),
                "is_marketplace"        to marketplace.toString(),
                "refuse_reason_id"      to refuseReasonId.toString(),
                "is_auto_mode_enabled"  to if (autoModeEnabled.get()) "after_take" else "pre_take"
        )
        Analytics.logEvent("canceled_order_by_partner", properties)
    }

    /**
     * Nothing in this class calls closeAll, so the view alone decides when this event fires.
     */
    fun closeAll() {
        closeAllSubject.onNext(Unit)
    }

    val closeAll
        get() = closeAllSubject.hide()

    /**
     * Called both when a logout dialog is requested and when a rejection succeeds.
     */
    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    val closeDialog
        get() = closeDialogSubject.hide()
}
