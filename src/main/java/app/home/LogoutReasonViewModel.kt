/*
 * Backs one logout-reason row. attach copies the reason into reasonText. The primary action raises
 * loading and sends the reason text to the constructor callback, the secondary action only raises
 * loading, and dismiss clears it.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.ItemActions
import com.valvavan.restaurants.presentation.screens.login.model.LogoutReasons
import io.reactivex.disposables.CompositeDisposable

class LogoutReasonViewModel(
    val logoutReasons: LogoutReasons,
    private val onClickReason: (String) -> Unit
) : ItemActions {

    private val disposables = CompositeDisposable()

    val loading = ObservableBoolean(false)

    val reasonText = ObservableField<String>()

    override fun attach() {
        reasonText.set(logoutReasons.reason)
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun onSecondaryAction() {
        loading.set(true)
    }

    override fun onPrimaryAction() {
        loading.set(true)
        // A null reason is sent as an empty string, so the callback receives a non-null value.
        onReasonChanged(logoutReasons.reason.orEmpty())
    }

    override fun onDismiss() {
        loading.set(false)
    }

    /**
     * Can also be called with edited text; it forwards that text as a String to the same callback.
     */
    fun onReasonChanged(text: CharSequence) {
        onClickReason(text.toString())
    }

}
