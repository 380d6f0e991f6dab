/*
 * Drives the dialog that cancels one cargo order. attach asks the repository for the cancellation
 * cost and fills the subtitle and cost texts. cancelOrder logs an analytics event and then asks
 * the repository to cancel the order. Both requests share one loading flag, which is raised on
 * subscribe and lowered in doFinally, and both subscriptions go into one CompositeDisposable that
 * dispose clears. Results and errors only change observable flags or text, while close requests
 * travel through a separate PublishSubject that the view subscribes to.
 */
package app.cargo2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.model2.CargoOrder
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

class CancelOrderViewModel(
        private val androidProvider: ResourceProvider,
        private val cargoController: CargoRepository,
        private val profileController: SessionManager
) : AttachableViewModel {

    /**
     * Must be assigned before attach or cancelOrder, or the first access throws; valvavanOrderId
     * must also be non-null there.
     */
    lateinit var cargoOrder: CargoOrder

    /**
     * Holds both the cost and cancel subscriptions; clear() in dispose cancels them but keeps the
     * container usable, so a later attach can add to it again.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * A PublishSubject, so subscribers receive only the close requests emitted after they
     * subscribe; none are replayed.
     */
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()

    /**
     * Shared by the cost and cancel requests, so if the two overlap, whichever finishes first
     * lowers it while the other is still running.
     */
    private val loading = ObservableBoolean()
    private val dialogVisible = ObservableBoolean(false)
    /**
     * Raised by either request's error handler; nothing in this class lowers it again.
     */
    private val errorVisible = ObservableBoolean()

    private val costText = ObservableField<String>()
    private val subtitleText = ObservableField<String>()

    //***************************************
    // VIEW MODEL IMPLEMENTATION
    //***************************************

    override fun attach() {
        // Runs first, so a null valvavanOrderId throws here before either text below is set.
        loadCancelCost()
        subtitleText.set(
                androidProvider.getString(R.string.cargo_cancel_order_subtitle, cargoOrder.valvavanOrderId.toString())
        )
        // This is the initial cost text; onCostSuccess replaces it with the figure the repository
        // returns.
        costText.set(
                androidProvider.getString(
                        R.string.cargo_cancel_order_cost, "4500"))
    }

    override fun dispose() {
        disposables.clear()
    }

    //***************************************
    // PUBLIC METHODS
    //***************************************

    fun cancelOrder() {
        // Logged before the null check below, so the event is sent even when cancellation then
        // throws.
        trackCancelEvent()
        // A null valvavanOrderId throws here before anything is subscribed.
        val orderId = cargoOrder.valvavanOrderId!!
        // doFinally lowers the loading flag after success, after error or on disposal.
        disposables.add(cargoController.cancelCargoOrder(orderId)
                .doOnSubscribe(::onCancelStart)
                .doFinally(::onCancelFinish)
                .subscribe(::onCancelResult, ::onCancelError))
    }


    fun closeDialog() {
        // Each call emits, so repeated calls send repeated close requests.
        closeDialogSubject.onNext(true)
    }

    fun observeCloseDialog(): Observable<Boolean> {
        return closeDialogSubject.hide()
    }

    fun getDialogVisible(): ObservableBoolean {
        return dialogVisible
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }

    //***************************************
    // GETTERS / SETTERS
    //***************************************

    fun getCostText(): ObservableField<String> {
        return costText
    }

    fun getSubtitleText(): ObservableField<String> {
        return subtitleText
    }

    //***************************************
    // INTERNAL METHODS
    //***************************************

    private fun loadCancelCost() {
        val orderId = cargoOrder.valvavanOrderId!!
        disposables.add(cargoController.checkCargoOrderCancelable(orderId)
                .doOnSubscribe(::onCostStart)
                .doFinally(::onCostFinish)
                .subscribe(::onCostSuccess, ::onCostError))
    }

    //***************************************
    // EVENT HANDLERS
    //***************************************

    private fun onCostStart(disposable: Disposable) {
        loading.set(true)
    }

    private fun onCostFinish() {
        loading.set(false)
    }

    /**
     * Formats the returned cost into the cost string resource; for example, a cost of 1200 is
     * inserted as "1200".
     */
    private fun onCostSuccess(cost: Long) {
        costText.set(androidProvider.getString(R.string.cargo_cancel_order_cost, cost.toString()))
    }

    private fun onCostError(e: Throwable) {
        errorVisible.set(true)
    }

    private fun onCancelStart(disposable: Disposable) {
        loading.set(true)
    }

    private fun onCancelFinish() {
        loading.set(false)
    }

    private fun onCancelResult(success: Boolean) {
        // A false result changes nothing; only true shows the confirmation state and rewrites the
        // subtitle.
        if (success) {
            dialogVisible.set(true)
            subtitleText.set(
                    androidProvider.getString(R.string.cargo_cancel_order_subtitle, cargoOrder.valvavanOrderId.toString())
            )
        }
    }

    private fun onCancelError(e: Throwable) {
        errorVisible.set(true)
    }

    private fun trackCancelEvent() {
        // A null profile id is sent as an empty PARTNER_ID.
        val currentId = profileController.getProfileIdString()

        hashMapOf(
                "PARTNER_ID" to (currentId ?: ""),
                "OPTION" to "orders",
                "ACTION" to "cancel_order"
        ).let { Analytics.logEvent("EVENT_CARGO", it) }

    }
}
