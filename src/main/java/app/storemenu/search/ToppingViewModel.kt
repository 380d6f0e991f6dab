/*
 * Binds a Topping to a row that shows its description, its on/off state and its out-of-stock
 * dates, and switches it back on through the controller. attach copies the fields and shortens
 * both dates from date-and-time to date only. Turning the switch on starts a controller request
 * whose result goes to the activateTopping or onError callback. Requests are kept in
 * compositeDisposable until dispose.
 */
package app.storemenu.search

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
import io.reactivex.disposables.CompositeDisposable

class ToppingViewModel(
        private val topping: Topping,
        private val activateTopping: (Topping, Boolean) -> Unit,
        private val onError: (Throwable) -> Unit,
        private val storeMenuController: StoreMenuController,
        private val androidProvider: ResourceProvider
): DataListItem {
    private val compositeDisposable = CompositeDisposable()

    val description = ObservableField("")
    val activated = ObservableBoolean()
    val outOfStockCreationDate = ObservableField("")
    val outOfStockActivationDate = ObservableField("")

    override val data: Topping
        get() = topping

    override fun attach() {
        description.set(topping.description)
        // A missing activated flag shows as off.
        activated.set(topping.activated ?: false)
        // Without an activation date, the row shows the indefinite-shutdown text instead.
        outOfStockActivationDate.set(
                topping.outOfStockActivationDate?.let {
                    DateUtils.reformatDate(it, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                } ?: androidProvider.getString(R.string.store_menu_shutdown_indefinitely))
        outOfStockCreationDate.set(DateUtils.reformatDate(topping.outOfStockCreationDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))

    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    fun onToggle(activated : Boolean) {
        // Only switching on sends a request; switching off does nothing here.
        if (activated) {
            val disposableDeactivate = storeMenuController.activateTopping(topping.id.orZeroLong())
                    .subscribe(
                            { notifyActivateTopping() },
                            { reportError(it) }
                    )
            disposableDeactivate.addTo(compositeDisposable)
        }
    }

    private fun notifyActivateTopping(){
        // The topping is reported as activated only after the request succeeds.
        activateTopping(topping,true)
    }

    private fun reportError(throwable: Throwable){
        onError(throwable)
    }
}
