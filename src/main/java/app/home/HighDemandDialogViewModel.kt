/*
 * Holds the visibility flags for a family of high-demand dialogs and turns a requested DialogType
 * into one of those flags. The view raises a flag through showDialog and closes through
 * closeDialog, which posts to closeDialogEvent. confirmSaturation pushes true into a behaviour
 * subject before closing, so late subscribers to saturationStream still see the latest
 * confirmation.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.AttachableViewModel
import orders.model.DialogType

class HighDemandDialogViewModel() : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val successDialogVisible = ObservableBoolean(false)
    val problemDialogVisible = ObservableBoolean(false)
    val maxUseDialogVisible = ObservableBoolean(false)
    val minUseDialogVisible = ObservableBoolean(false)
    val notAllowedDialogVisible = ObservableBoolean(false)

    /**
     * setValue must run on the main thread, so closeDialog and confirmSaturation are to be called
     * from it.
     */
    val closeDialogEvent = androidx.lifecycle.MutableLiveData<Unit>()

    private val saturationSubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
    val saturated = ObservableField<Boolean>()

    override fun attach() {

    }

    fun closeDialog() = closeDialogEvent.setValue(Unit)

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Each type sets only its own flag to true; no branch resets the other flags.
     */
    fun showDialog(highDemandDialogType: DialogType) {
        when (highDemandDialogType) {
            DialogType.SUCESS_DIALOG -> {
                successDialogVisible.set(true)
            }
            DialogType.PROBLEM_DIALOG -> {
                problemDialogVisible.set(true)
            }
            DialogType.MAXUSE_DIALOG -> {
                maxUseDialogVisible.set(true)
            }
            DialogType.MINUSE_DIALOG -> {
                minUseDialogVisible.set(true)
            }
            DialogType.NOT_ALLOWED_DIALOG -> {
                notAllowedDialogVisible.set(true)
            }
            else -> {
            }
        }
    }

    /**
     * The value is emitted before the close event is posted.
     */
    fun confirmSaturation() {
        saturationSubject.onNext(true)
        closeDialog()
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push values into it.
     */
    val saturationStream get() = saturationSubject.hide()

}
