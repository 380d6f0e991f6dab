package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction as Action

/**
 * List row for one product. The switch calls activate or deactivate only when it differs from the
 * current state.
 */
class ProductCategoryViewModel(
        private val productCategory: ProductCategory,
        private val onClickProduct: (ProductCategory) -> Unit,
        private val activateProduct: (ProductCategory, View) -> Unit,
        private val deactivateProduct: (ProductCategory, View) -> Unit,
        private val rxBus: RxBus
) : DataListItem {

    private val disposables = CompositeDisposable()
    // Set when the user switches the product on here; the list keeps this row, so its listed
    // state does not show it.
    private var switchedOnHere = false

    val onClickAction: Action = Action {
        onClickProduct(productCategory)
    }
    val available = ObservableBoolean()
    val image = ObservableField<String>()
    val name = ObservableField<String>()
    val description = ObservableField<String>()
    val price = ObservableField<String>()

    override val data: ProductCategory
        get() = productCategory

    override fun attach() {
        available.set(productCategory.isAvailable)
        image.set(productCategory.image ?: "")
        name.set(productCategory.name ?: "")
        description.set(productCategory.description ?: "")
        // A missing price shows as "0", not blank.
        price.set(productCategory.price ?: "0")
        // A Pending event (a turn-off failed or was reset) puts a product listed as available, or
        // switched on here, back on; one that is off stays off.
        disposables.addAll(rxBus.events().ofType(ScreenEvent.Pending::class.java)
                .subscribe {
                    if (productCategory.isAvailable || switchedOnHere) available.set(true)
                })
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Comparing against the current state keeps a rebind that sets the same value from calling the
     * callbacks again.
     */
    fun onSelectionChanged(view: View, selected: Boolean) {
        if (selected && !available.get()) {
            activateProduct(productCategory, view)
            // Set at once, before the activation request finishes.
            available.set(true)
            switchedOnHere = true
        } else if (!selected && available.get()) {
            deactivateProduct(productCategory, view)
            // Set at once, before any popup choice is made.
            available.set(false)
        }
    }

}
