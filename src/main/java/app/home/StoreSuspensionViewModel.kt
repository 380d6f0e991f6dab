/*
 * Backs a store-suspension dialog. bindStoreState fills the texts and chooses which actions to
 * show from the store state and isSuspended. The close, help and activate actions each log an
 * analytics event with the store id and the chosen option. Activating calls unsuspendStore. On
 * success it closes the dialog and posts a message and a selection event on the bus. On failure it
 * posts an error message and an error string.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.ArticleEventSender
import app.controllers.StoreManagementController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class StoreSuspensionViewModel(
    private val rxBus: RxBus,
    private val storeManagementController: StoreManagementController,
    private val articlesController: ArticleEventSender,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    val secondMessage = ObservableField<String>()
    /**
     * Returns the same field as secondMessage, so both bindings show the same text.
     */
    val buttonText get() = secondMessage
    val storeName = ObservableField<String>()
    private val ctaType = ObservableField<CtaType>()
    val descriptionText = ObservableField<String>()
    /**
     * Read by bindStoreState to pick the description branch, so it must be set before binding.
     */
    var isSuspended = false
    val isLoading = ObservableBoolean()
    private val isHelpVisible = ObservableBoolean()
    val isActivateVisible = ObservableBoolean(false)
    private var detailsLoaded = 0L
    /**
     * Stays 0 until bindStoreState runs, so events logged before binding report store id 0.
     */
    private var storeId = 0L

    override fun attach() { }

    override fun dispose() {
        disposables.clear()
    }

    fun getCloseDialogObservable(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    fun close() {
        trackSuspensionEvent("CLOSE")
        closeDialogSubject.onNext(Unit)
    }

    private fun trackSuspensionEvent(options: String) {
        val values: HashMap<String,String> = hashMapOf()
        values["STORE_ID"]  = storeId.toString()
        values["OPTIONS"]   = options

        Analytics.trackEvent("EVENT_SUSPENSION_LIFTING", values)
    }

    private fun publishError(throwable: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }

    fun getShowErrorObservable(): Observable<String> = showErrorSubject.hide()

    fun bindStoreState(storeStateDetail: StoreStateDetail) {
        detailsLoaded = 1L
        storeId = storeStateDetail.storeId
        secondMessage.set(storeStateDetail.secondMessage)
        storeName.set(storeStateDetail.storeName)
        ctaType.set(storeStateDetail.ctaType)
        // A suspended store always hides the activate button. Otherwise the button shows only for
        // CTA_DESUSPENDED, so a state with any other cta type gets the activate-store text with no
        // button.
        if (isSuspended) {
            descriptionText.set(androidProvider.getString(R.string.store_alert_suspended_store_description_more_info))
            isActivateVisible.set(false)
        } else {
            descriptionText.set(androidProvider.getString(R.string.store_alert_suspended_store_description_activate_store))
            isActivateVisible.set(storeStateDetail.ctaType == CtaType.CTA_DESUSPENDED)
        }
    }

    fun onNeedMoreHelp() {
        trackSuspensionEvent("NEED_MORE_HELP")
        articlesController.sendSuspendArticleEvent()
        // close logs its own "CLOSE" event, so this path logs "NEED_MORE_HELP" and then "CLOSE".
        close()
    }

    fun onActivateStore() {
        trackSuspensionEvent("ACTIVATE_MY_STORE")

        // doOnSubscribe turns loading on as soon as the request starts, before any result arrives.
        disposables.add(
            storeManagementController.unsuspendStore(storeId)
            .doOnSubscribe { isLoading.set(true) }
            .subscribe(
                {
                    isLoading.set(true)
                    // close logs "CLOSE" after "ACTIVATE_MY_STORE" and dismisses the dialog before
                    // the success message and the SelectionChanged event are posted.
                    close()
                    rxBus.post(ScreenEvent.MessageShown(androidProvider.getString(R.string.store_alert_suspended_store_success_message)))
                    rxBus.post(ScreenEvent.SelectionChanged(selected = true))
                },
                { throwable ->
                    isLoading.set(false)
                    rxBus.post(
                        ScreenEvent.MessageShown(
                            androidProvider.getString(R.string.store_alert_error_description)
                        )
                    )
                    // Turns the throwable into text through ErrorMessages for
                    // getShowErrorObservable subscribers; the bus message above is a fixed string.
                    publishError(throwable)
                }
            )
        )
    }
}
