/*
 * Switches the store on through setStoreState(true) and reports the outcome. While the request
 * runs loadingState is true, and doFinally resets it after success, failure or disposal. On
 * success it logs a network event, reloads state notifications and emits on closeSubject; a
 * failure becomes a message pushed to errorSubject. attach has no work.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.resources.NetworkMonitor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OrderPresenter(private val profileController: SessionManager) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    private val closeSubject = PublishSubject.create<Unit>()
    private val errorSubject = PublishSubject.create<String>()

    val errorMessage = ObservableField<String>()
    val loadingState = ObservableBoolean()
    val connectedState = ObservableBoolean()
    val partnerEnabledState = ObservableBoolean()

    fun connectPartner() {
        disposables.add(
                profileController.setStoreState(true)
                        .doOnSubscribe { loadingState.set(true) }
                        .doFinally { loadingState.set(false) }
                        .subscribe(
                                {
                                    NetworkMonitor.logEvent("PARTNER_CONNECTION")
                                    with(profileController) {
                                        loadStateNotifications()
                                        // Emits only after the notifications reload has been
                                        // started.
                                        closeSubject.onNext(Unit)
                                    }
                                }, { showError(it) })
        )
    }

    private fun showError(throwable: Throwable) {
        errorSubject.onNext(throwable.getErrorMessage())
    }

    override fun dispose() {
        // Unlike clear, dispose makes disposables drop any later connectPartner subscription at
        // once.
        disposables.dispose()
    }

    override fun attach() {
    }

}
