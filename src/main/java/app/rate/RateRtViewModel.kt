/*
 * Drives the rating dialog. attach loads incident rules and republishes them as clickable problem
 * rows. Picking a row sends a negative Incident for that rule, and success closes the dialog and
 * posts an OrderResult on the bus. setRtInfo must come before any rating, or the Incident and
 * analytics carry ids of 0. View events flow through PublishSubjects exposed with hide(), so views
 * cannot emit into them, and values sent before a view subscribes are lost.
 */
package app.rate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.model.Incident
import app.model.IncidentRule
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RateRtViewModel(
    private val rateRtController: OrderController,
    private val profileController: SessionManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val closeDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val closeAllSubject: PublishSubject<Unit> = PublishSubject.create()
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()
    private var problemsSubject: PublishSubject<List<IncidentRule>> = PublishSubject.create()

    /**
     * Stays 0 until setRtInfo supplies the real ids.
     */
    private var orderId: Long = 0
    private var rtId: Long = 0
    val nameRt = ObservableField("")
    val loading = ObservableBoolean()


    // Choosing a problem sends a negative rating describing that problem
    private val itemClickListener : (ProblemItemViewModel) -> Unit = {
        rateRt(it.data.ruleId ?: 0, description = it.data.ruleDescription ?: "")
    }

    val closeAllEvents: Observable<Unit>
        get() = closeAllSubject.hide()

    val closeDialogEvents: Observable<Unit>
        get() = closeDialogSubject.hide()

    val showErrors: Observable<String>
        get() = showErrorSubject.hide()

    /**
     * Each rule list emitted by loadProblems becomes fresh row view models that share
     * itemClickListener. A subscriber that arrives after the emission misses it, since
     * PublishSubject does not replay.
     */
    var problemItems: Observable<List<DataListItem>> =
        problemsSubject.map { it.map { i -> ProblemItemViewModel(i, itemClickListener) } }
        private set

    private fun trackRateEvent() {
        Analytics.logEvent(
            "event_rate_rt",
            hashMapOf(
                "ORDER_ID" to orderId.toString(),
                "rt_id" to rtId.toString()
            )
        )
    }

    private fun showError(e: Throwable) {
        // The throwable is turned into a message string for showErrors.
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(e))
    }

    /**
     * With the defaults, a bare call reports problem 0, goodRate false and an empty description.
     * The profile id is read from the session manager at call time.
     */
    private fun rateRt(problemId : Long = 0, goodRate: Boolean = false, description : String = "") {
        disposables.add(
            rateRtController.rateOrder(Incident(problemId,
                goodRate,
                description,
                orderId,
                profileController.getProfile().id,
                rtId))
                .doOnSubscribe { loading.set(true) }
                .doFinally {
                    // doFinally runs after both success and error, so the spinner clears and the
                    // analytics event is logged even when the rating fails.
                    loading.set(false)
                    trackRateEvent()
                }
                .subscribe({
                    closeDialog()
                    // This is posted only after the rating call succeeds, and carries the order id
                    // and goodRate.
                    rxBus.send(ScreenEvent.OrderResult(orderId, null, goodRate))
                }
                    , {
                        showError(it)
                    })
        )
    }

    private fun loadProblems() {
        // Shares the loading flag with rateRt, so either call can clear it while the other is
        // still running.
        disposables.add(
            rateRtController.getProblemsRt()
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(
                    { problemsSubject.onNext(it) },
                    { showError(it) }
                )
        )
    }

    override fun attach() {
        loadProblems()
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added later, so attach after dispose
        // would drop the new request at once.
        disposables.dispose()
    }

    fun setRtInfo(rtId: Long, nameRt: String, orderId: Long) {
        this.rtId = rtId
        this.nameRt.set(nameRt)
        this.orderId = orderId
    }

    fun closeAll() {
        closeAllSubject.onNext(Unit)
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }
}
