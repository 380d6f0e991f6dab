/*
 * A summary row that counts catalog products and modifier groups carrying a suspension override
 * for the selected store. attach computes the summary, then recomputes it whenever the bus reports
 * MenuCatalogChanged, MenuUpdated or SoldOutUpdated, and dispose clears those subscriptions. A
 * click switches to the highlighted icons and shows the banner before passing the row to the
 * callback, and hideBanner restores the default icons. storeMenuManager must be non-null by the
 * time updateSummary runs.
 */
package app.storemenu.availability

import actions.ClickAction
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType

class SuspendedItemsViewModel(
    override val data: MenuCatalog,
    private val androidProvider: ResourceProvider,
    private val storeMenuManager: StoreMenuManager?,
    private val rxBus: RxBus,
    onClickItem: (SuspendedItemsViewModel) -> Unit
) : DataListItem {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var suspendedModifiers: List<Items> = emptyList()

    private var suspendedProducts: List<Items> = emptyList()

    val hasSuspended = ObservableBoolean()

    val summaryText = ObservableField("")

    val showBanner = ObservableBoolean()

    val arrowIcon = ObservableField(R.drawable.ic_arrow_right_red)

    val warningIcon = ObservableField(R.drawable.ic_warning_triangle)

    /**
     * clickAction delegates to onClickAction, so both run the same highlight-then-callback path.
     */
    val onClickAction = io.reactivex.functions.Action { onItemClicked(onClickItem) }
    val clickAction = ClickAction { onClickAction.run() }

    override fun attach() {
        updateSummary()
        disposables.addAll(rxBus.events().ofType(ScreenEvent.MenuCatalogChanged::class.java).subscribe(::onCatalogChanged),
            rxBus.events().ofType(ScreenEvent.MenuUpdated::class.java).subscribe { updateSummary() },
            rxBus.events().ofType(ScreenEvent.SoldOutUpdated::class.java).subscribe { updateSummary() })
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun onCatalogChanged(event: ScreenEvent.MenuCatalogChanged) {
        updateSummary()
    }


    private fun onItemClicked(onClickItem: (SuspendedItemsViewModel) -> Unit) {
        showBanner.set(true)
        warningIcon.set(R.drawable.ic_warning_triangle_white)
        arrowIcon.set(R.drawable.ic_arrow_right_white)
        onClickItem(this)
    }

    /**
     * Example: 2 suspended products and 1 suspended modifier group give "3 " followed by the
     * resource string and set hasSuspended true. A total of 0 sets it false.
     */
    private fun updateSummary() {
        val menuCatalog = storeMenuManager?.menuCatalog!!
        suspendedProducts = findSuspendedItems(menuCatalog, MenuCatalogProductType.ITEM)
        suspendedModifiers = findSuspendedItems(menuCatalog, MenuCatalogProductType.MODIFIER_GROUP)
        val totalSuspendedItems = suspendedProducts.size + suspendedModifiers.size
        hasSuspended.set(totalSuspendedItems > 0)
        summaryText.set(
                "$totalSuspendedItems ${androidProvider.getString(R.string.store_menu_products_and_toppings_off)}"
        )
    }

    fun hideBanner() {
        showBanner.set(false)
        warningIcon.set(R.drawable.ic_warning_triangle)
        arrowIcon.set(R.drawable.ic_arrow_right_red)
    }

    /**
     * An item counts when its type name matches and at least one override has an overrideId equal
     * to the selected store id. Null suspension info or an empty override list never counts.
     */
    private fun findSuspendedItems(
            catalog: MenuCatalog,
            type: MenuCatalogProductType
    ): List<Items> {
        val storeId = storeMenuManager?.selectedStoreId
        return catalog.items.values.filter {
            it.itemType == type.name && it.suspensionInfo?.overrides?.isNotEmpty() == true && (it.suspensionInfo?.overrides?.any {
                it.overrideId == storeId
            }
                    ?: false)
        }
    }
}
