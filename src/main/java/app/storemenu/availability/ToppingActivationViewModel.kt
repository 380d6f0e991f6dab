/*
 * Backs one topping row of the availability list. attach copies the description, the activation
 * flag and the two out-of-stock dates into observables, cutting each date from date-time to date
 * form. updateActivation with true asks StoreMenuController to activate the topping, then reports
 * success through onActivationChanged with the topping and true, or failure through onError. The
 * request's disposable is kept in disposables, which dispose clears.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreMenuController
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.addTo
import app.extensions.orZeroLong
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping

/**
 * The constructor parameter named subscriptions is a ResourceProvider, used only to load the
 * indefinite-shutdown text.
 */
class ToppingActivationViewModel(
    private val topping: Topping,
    private val onActivationChanged: (Topping, Boolean) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val storeMenuController: StoreMenuController,
    private val subscriptions: ResourceProvider
) : DataListItem {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val description = ObservableField<String>()
    private val activated = ObservableBoolean()
    private val outOfStockCreationDate = ObservableField<String>()
    private val outOfStockActivationDate = ObservableField<String>()

    private fun notifyActivated(viewModel: ToppingActivationViewModel) =
        viewModel.onActivationChanged.invoke(
            viewModel.data,
            true
        )

    private fun notifyError(viewModel: ToppingActivationViewModel, e: Throwable) =
        viewModel.onError.invoke(e)

    // region VIEW MODEL INTERFACE

    override val data: Topping
        get() = topping

    override fun attach() {
        description.set(data.description)
        activated.set(data.activated ?: false)
        // A missing activation date, or one for which reformatDate returns null, shows the
        // indefinite-shutdown string instead.
        val outOfStockActivationDate = data.outOfStockActivationDate
        if (outOfStockActivationDate == null) {
            this.outOfStockActivationDate.set(subscriptions.getString(R.string.store_menu_shutdown_indefinitely))
        } else {
            // The stored value must follow the yyyy-MM-dd HH:mm:ss pattern; the time part is
            // dropped for display.
            this.outOfStockActivationDate.set(
                DateUtils.reformatDate(
                    outOfStockActivationDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
                    ?: subscriptions.getString(R.string.store_menu_shutdown_indefinitely)
            )
        }
        // There is no fallback here, unlike the activation date, so whatever reformatDate returns,
        // null included, is shown.
        outOfStockCreationDate.set(
            DateUtils.reformatDate(
                data.outOfStockCreationDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    // endregion

    fun getDescription(): ObservableField<String> {
        return description
    }

    fun getActivated(): ObservableBoolean {
        return activated
    }

    fun getOutOfStockCreationDate(): ObservableField<String> {
        return outOfStockCreationDate
    }

    fun getOutOfStockActivationDate(): ObservableField<String> {
        return outOfStockActivationDate
    }

    /**
     * Only true starts a request; false changes nothing, and this method does not update activated
     * in either case.
     */
    fun updateActivation(value: Boolean) {
        if (value) {
            val disposable = storeMenuController
                .activateTopping(data.id.orZeroLong())
                .subscribe(
                    { notifyActivated(this@ToppingActivationViewModel) }
                ) { e -> notifyError(this@ToppingActivationViewModel, e) }
            // Kept so that dispose disposes a request still in flight when the row is unbound.
            disposable.addTo(disposables)
        }
    }

}
