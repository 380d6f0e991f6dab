/*
 * Backs one modifier product row, built by MenuCatalogItemsViewModel when its parent expands.
 * attach marks the product active unless one of its overrides targets the selected store. It fills
 * the title and description and listens for ProductsExpanded events that list this product's id.
 * Switching the row on calls activateProduct with the id. Switching it off sends a
 * MenuCatalogUpdate event for a single modifier option.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Overrides
import io.reactivex.disposables.CompositeDisposable

class ProductViewModel(private val product: Items,
                       private val rxBus: RxBus,
                       private val storeMenuManager: StoreMenuManager,
                       private val activateProduct: (Long) -> Unit)
    : DataListItem {

    private val subtitle = ObservableField<String>()
    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val activated = ObservableBoolean()

    private val disposables = CompositeDisposable()

    override val data: Items get() {
        return product
    }

    private fun handleStatusEvent(event: ScreenEvent.ProductsExpanded) {
        // Throws if the product has no id. The event's expanded value becomes the row's activated
        // state.
        if (event.productsIds.contains(product.id!!.toLong())) {
            activated.set(event.expanded)
        }
    }

    // Suspended when one of the product's overrides targets the selected store.
    private fun isNotSuspended(): Boolean {
        val selectedStoreId = storeMenuManager.selectedStoreId
        val productSuspended: (Overrides) -> Boolean = { it.overrideId == selectedStoreId }

        // A null suspensionInfo or overrides list counts as not suspended.
        val suspended = product.suspensionInfo?.overrides
            ?.any(productSuspended)
            ?: false

        return !suspended
    }

    override fun attach() {
        activated.set(isNotSuspended())
        subtitle.set("")

        title.set(product.titleInfo?.title.orEmpty())
        description.set(product.descriptionInfo?.description.orEmpty())

        // Each attach adds one more subscription, so dispose has to run between attaches.
        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.ProductsExpanded::class.java)
                .subscribe { handleStatusEvent(it) }
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    fun onCheckedChange(view: View, active: Boolean) {
        // Only a change from the current state does anything, so rebinding the same value is
        // ignored.
        if (active && !activated.get()) {
            activated.set(true)
            activateProduct.invoke(product.id!!.toLong())
        } else if (!active && activated.get()) {
            // Unlike the parent row, no category is passed here.
            rxBus.send(
                ScreenEvent.MenuCatalogUpdate(
                    items = product,
                    deactivationType = MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION,
                    menuCatalog = storeMenuManager.menuCatalog))
            activated.set(false)
        }
    }
}
