/*
 * Drives a logout dialog. Construction immediately requests the logout reasons from the session
 * manager and publishes them as item view models, and each item reports the chosen reason text
 * back here. That text is stored in a single LogoutPayload, which logout() later sends.
 * Subscribing to the logout clears the cached store menus, and completion clears the session and
 * signals the login screen. The UI listens to the close, error and open-login streams, and
 * dispose() drops pending subscriptions.
 */
package app.home

import androidx.databinding.ObservableBoolean
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.ItemActions
import app.extensions.getErrorMessage
import app.orders.StoreMenuCache
import app.resources.SnackBarKeys
import com.valvavan.restaurants.presentation.screens.login.model.LogoutPayload
import com.valvavan.restaurants.presentation.screens.login.model.LogoutReasons
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LogoutReasonsViewModel(
    private val profileController: SessionManager,
    private val storeMenuManager: StoreMenuCache
) : AttachableViewModel {

    private var logoutReasons: List<LogoutReasons>? = null
    /**
     * A BehaviorSubject, so a subscriber to reasonItems that arrives after loading still receives
     * the latest list.
     */
    private val reasonsSubject = BehaviorSubject.create<List<LogoutReasons>>()
    private val disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val openLoginSubject = PublishSubject.create<Unit>()
    /**
     * One lambda is shared by every reason item, so whichever item fires last decides the text in
     * the payload.
     */
    private val reasonSelectedListener :(text: String) -> Unit = { onReasonTextChanged(it) }

    val reasonSelected = ObservableBoolean()
    /**
     * Each emission builds new item view models from the list; nothing is cached between
     * emissions.
     */
    val reasonItems: Observable<List<ItemActions>> = reasonsSubject.map(this::mapReasons)
    val loading = ObservableBoolean()
    val reasons get() = reasonItems
    val submitEnabled get() = reasonSelected
    fun onCancelClicked() = dismissDialog()
    fun onSubmitClicked() = logout()

    private val logoutPayload = LogoutPayload()

    /**
     * deviceId is set before loadReasons runs, so the payload carries it before any logout.
     * Loading is true as soon as the view model exists.
     */
    init {
        logoutPayload.deviceId = SnackBarKeys.current
        loadReasons()
    }

    private fun mapReasons(reasons: List<LogoutReasons>) =
        reasons.toItemViewModels()

    private fun onReasonTextChanged(text: String) {
        // Any text, even an empty string, marks a reason as selected and enables submit. Nothing
        // in this class sets the flag back to false.
        reasonSelected.set(true)
        logoutPayload.reasonText = text
    }

    private fun List<LogoutReasons>.toItemViewModels() = map { item ->
        LogoutReasonViewModel(item, reasonSelectedListener)
    }

    private fun loadReasons() {
        loading.set(true)
        disposables.add(profileController.getLogoutReasons()
            .subscribe(this::onReasonsLoaded, this::onReasonsError))
    }



    private fun onReasonsLoaded(reasons: List<LogoutReasons>) {
        loading.set(false)
        logoutReasons = reasons
        reasonsSubject.onNext(reasons)
    }

    /**
     * Only loading is cleared here. The reason list gets no emission and observeErrors receives
     * nothing.
     */
    private fun onReasonsError(th: Throwable) {
        th.getErrorMessage()
        loading.set(false)
    }


    override fun attach() {
    }


    override fun dispose() {
        disposables.clear()
    }

    fun observeCloseDialog() = closeDialogSubject.hide()

    fun dismissDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun observeErrors() = showErrorSubject.hide()

    fun observeOpenLogin() = openLoginSubject.hide()

    fun logout() {
        // Store menus are cleared on subscribe, before the request finishes, so they are gone even
        // if the logout fails. A failure is reported only through observeErrors.
        disposables.add(profileController.logout(logoutPayload)
            .doOnSubscribe(::onLogoutStart)
            .doOnComplete(::onLogoutComplete)
            .subscribe(this::onLogoutFinished, this::logError))
    }

    private fun onLogoutStart(d: Disposable) {
        storeMenuManager.clearStoreMenus()
    }

    private fun onLogoutComplete() {
        profileController.clearSession()
        openLoginSubject.onNext(Unit)
    }

    private fun onLogoutFinished() {

    }

    private fun logError(e: Throwable) {
        showErrorSubject.onNext(e.getErrorMessage())
    }
}
