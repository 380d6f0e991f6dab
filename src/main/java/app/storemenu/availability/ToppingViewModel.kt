/*
 * Backs one topping row. attach sets the switch from the topping's activated flag, fills the
 * description and price, and listens for Pending events. onCheckedChange reports real changes
 * through onSelected or onDeselected. Pending events can switch the row back on from the topping's
 * data.
 */
package app.storemenu.availability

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

class ToppingViewModel(private val topping: Topping,
                       private val onSelected: (Topping, View) -> Unit,
                       private val onDeselected: (Topping, View) -> Unit,
                       private val rxBus: RxBus)
    : DataListItem {

    override val data: Topping get() {
        return topping
    }

    val activated = ObservableBoolean()
    val description = ObservableField<String>()
    val price = ObservableField<String>()

    private val disposables = CompositeDisposable()

    /**
     * A Pending event (a turn-off failed or was reset) turns a topping listed as on back on; one
     * listed as off stays off.
     */
    private fun onToppingSelected(event: ScreenEvent.Pending) {
        // Reads the topping's stored flag, not the row's current flag, so a row the user just
        // switched off comes back on.
        if (data.activated == true) activated.set(true)
    }

    override fun attach() {
        // A null activated flag counts as off.
        activated.set(data.activated ?: false)
        description.set(data.description)
        // A null price shows as the currency symbol followed by "0".
        price.set(currencySymbol() + (data.price?.formatPriceString() ?: "0"))

        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.Pending::class.java)
                .subscribe { onToppingSelected(it) }
        )
    }

    /**
     * Subscriptions made in bind are cleared here, so they do not outlive the row.
     */
    override fun dispose() {
        disposables.clear()
    }

    fun onCheckedChange(view: View, active: Boolean) {
        // Only a real change calls a callback, so repeated checks with the same value are ignored.
        if (active && !activated.get()) {
            activated.set(true)
            onSelected.invoke(data, view)
        } else if (!active && activated.get()) {
            // onDeselected runs while activated is still true; the flag is cleared after it
            // returns.
            onDeselected.invoke(data, view)
            activated.set(false)
        }
    }
}
