/*
 * A category row whose fields are all lateinit and must be assigned before attach, or Kotlin
 * throws UninitializedPropertyAccessException. On attach it copies the category into observable
 * fields, uses fallbacks for null values and subscribes to Pending events on the bus. The
 * available flag is also driven by focus, and onFocusChanged calls the focus callbacks only when
 * that flag actually changes.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory

class ProductCategoryViewModel : DataListItem {

    override lateinit var data: ProductCategory

    private lateinit var onFocused: (ProductCategory, View) -> Unit

    private lateinit var onUnfocused: (ProductCategory, View) -> Unit

    private lateinit var rxBus: RxBus

    lateinit var available: ObservableBoolean

    lateinit var imageUrl: ObservableField<String>

    lateinit var nameText: ObservableField<String>

    lateinit var descriptionText: ObservableField<String>

    lateinit var priceText: ObservableField<String>

    private lateinit var disposables: io.reactivex.disposables.CompositeDisposable

    lateinit var focusHandler: actions.ClickAction
    
    override fun attach() {
        available.set(data.isAvailable)
        imageUrl.set(data.image ?: "")
        nameText.set(data.name ?: "")
        descriptionText.set(data.description ?: "")
        // A missing price is shown as "0".
        priceText.set(data.price ?: "0")
        // A pending event (a turn-off failed or was reset) puts a product listed as available back
        // on; one listed as off stays off.
        disposables.addAll(rxBus.events().ofType(ScreenEvent.Pending::class.java).subscribe(::onProductUpdated))
    }

    private fun onProductUpdated(event: ScreenEvent.Pending) {
        if (data.isAvailable) available.set(true)
    }

    override fun dispose() {
    }

    /**
     * Example: gaining focus while available is false calls onFocused and sets the flag true, but
     * gaining focus when it is already true does nothing. Losing focus mirrors this with
     * onUnfocused.
     */
    fun onFocusChanged(view: View, focused: Boolean) {
        if (focused && !available.get()) {
            onFocused(data, view)
            available.set(true)
        } else if (!focused && available.get()) {
            onUnfocused(data, view)
            available.set(false)
        }
    }
}
