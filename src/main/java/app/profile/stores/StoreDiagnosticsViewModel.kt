/*
 * Fetches diagnostics for storeId when attached, then exposes them as rows along with a top-level
 * message. storeId has to be set before attach, because loadDiagnostics reads it at that moment.
 * retry only emits reloadSignal and leaves any reload to whoever observes it.
 */
package app.profile.stores

import androidx.lifecycle.MutableLiveData
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.extensions.StringUtils
import com.valvavan.restaurants.presentation.screens.profile.model.LordeToResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class StoreDiagnosticsViewModel(
    private val profileController: SessionManager
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    private val diagnosticsSubject = BehaviorSubject.create<LordeToResponse>()

    val errorMessage = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val reloadSignal = MutableLiveData<Unit>()
    val hasMessage = MutableLiveData<Boolean>()

    var storeId: Long = 0

    /**
     * A response whose diagnostics are null emits null here rather than an empty list.
     */
    val items: Observable<List<DataListItem>?> =
        diagnosticsSubject
            .map { response ->
                response.diagnostics?.map { LordeToItemViewModel(it) }
            }

    private fun loadDiagnostics() {
        disposables.add(
            profileController.getStoreDiagnostics(storeId)
                .subscribe(
                    ::showDiagnostics,
                    { errorMessage.value = ErrorMessages.getErrorMessage(it) }
                )
        )
    }

    private fun showDiagnostics(diagnosticResponse: LordeToResponse) {
        diagnosticsSubject.onNext(diagnosticResponse)
        // hasMessage is false for both a null and an empty message.
        hasMessage.value = StringUtils.isNotNullOrEmpty(diagnosticResponse.message)
        message.value = diagnosticResponse.message
    }

    fun retry() { reloadSignal.value = Unit }

    override fun attach() {
        loadDiagnostics()
    }

    override fun dispose() {
        disposables.dispose()
    }
}
