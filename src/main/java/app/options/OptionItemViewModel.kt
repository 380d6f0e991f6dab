/*
 * Represents one selectable option row. Attach fills its text and checked state from the option
 * and a stored availability preference, and subscribes to position-changed events on the shared
 * bus. Those events overwrite the quantity that click handling reads. A click may clear the
 * selection, then passes the option and its pre-click selection to the caller's callback. Dispose
 * drops the bus subscription.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import app.order.management.ProductOption
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction as Action

class OptionItemViewModel(
    override val data: ProductOption,
    onClickItem: (ProductOption, Boolean) -> Unit,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
    private val maxQuantity: Int
) : DataListItem {

    private val disposables = CompositeDisposable()
    val selected = ObservableBoolean()
    /**
     * Starts at maxQuantity until the first PositionChanged event replaces it with that event's
     * position.
     */
    private var quantity = maxQuantity
    val clickCommand = Action { handleClick(onClickItem) }
    val titleText = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val subtitleText= MutableLiveData<String>()
    val availability= MutableLiveData<String>()
    val checked = ObservableBoolean()
    private fun subscribeToQuantityChanges() {
        disposables.addAll(
                rxBus.busSubject
                        .ofType(ScreenEvent.PositionChanged::class.java)
                        .subscribe { updateQuantity(it) })
    }

    override fun attach() {
        // Each attach adds a new subscription, so two attaches without a dispose between them
        // leave two subscriptions updating quantity.
        subscribeToQuantityChanges()
        titleText.setValue(data.name)
        priceText.setValue("$" + data.price)
        subtitleText.setValue(data.image)
        checked.set(data.isEnabled)
        availability.setValue(prefsManager.getString(PreferenceKeys.availability))
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun updateQuantity(event: ScreenEvent.PositionChanged) {
        this.quantity = event.position

    }

    private fun handleClick(onClickItem: (ProductOption, Boolean) -> Unit) {
            // The callback gets the selection state from before this click
            val previouslySelected = selected.get()

            // Example: selected with quantity 2 turns selection off, while quantity 1 leaves it
            // on. An unselected row is never switched on here.
            if (selected.get() && quantity >= 2) selected.set(false)
            onClickItem(data, previouslySelected)
    }

    val price get() = priceText
}
