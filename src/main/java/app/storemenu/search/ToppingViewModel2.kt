package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPriceString
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.disposables.CompositeDisposable

/**
 * A class in charge of managing the [Topping] viewModel data, i.e. product extras.
 *
 * @property data [Topping] type object that specifies ViewModel data.
 * @property rxBus  an instance of [RxBus].
 */
class ToppingViewModel2(
    override val data: Topping,
    private val activateTopping: (Topping, View) -> Unit,
    private val deactivateTopping: (Topping, View) -> Unit,
    private val rxBus: RxBus
) : DataListItem {

    val activated = ObservableBoolean()
    val description = ObservableField("")
    val priceText = ObservableField("")
    private val disposables = CompositeDisposable()

    override fun attach() {
        // A null activated flag counts as inactive.
        activated.set(data.activated ?: false)
        description.set(data.description)

        // A null price shows as the currency symbol followed by 0.
        priceText.set("${currencySymbol()}${data.price?.formatPriceString() ?: "0"}")

        disposables.addAll(
                rxBus.busSubject.ofType(ScreenEvent.Pending::class.java).subscribe {
                    if (data.activated == true) activated.set(true)
                })
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Updates the topping viewModel activation state and calls a function to activate
     * the topping in the menu if was changed to activated state and viceversa.
     * @see [activateTopping]
     * @see [deactivateTopping]
     */
    fun onActivationChanged(view: View, isActivated: Boolean) {
        when {
            // A callback runs only when the state really changes, so a repeated switch event does
            // nothing.
            isActivated && !activated.get() -> {
                activated.set(true)
                activateTopping(data, view)
            }
            !isActivated && activated.get() -> {
                // The deactivate callback runs before the flag is cleared, so it still sees the
                // item as active; on activation the flag is set first.
                deactivateTopping(data, view)
                activated.set(false)
            }
        }
    }
}
