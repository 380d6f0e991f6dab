/*
 * Backs one product modifier row whose switch activates or suspends the option. attach calls
 * refreshState, which derives availability from suspension overrides for the selected store, finds
 * the catalog sections containing this option to fill the selected and applied-for titles, and
 * formats the suspension text. It then subscribes to ProductsExpanded events on the bus. Switching
 * on calls activateProduct, switching off posts a MenuCatalogUpdate event, and dispose clears the
 * subscription.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.StringUtils
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import io.reactivex.disposables.CompositeDisposable

class ProductModifierViewModel (
    override val data: Items,
    private val activateProduct: (productId: Long) -> Unit,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val storeMenuManager: StoreMenuManager
): DataListItem {

    /**
     * Holds the bus subscription made in attach; clear keeps the container usable, so a later
     * attach can subscribe again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only inside loadSelectedItems when some section contains this option;
     * loadAppliedItems does nothing while it is unassigned.
     */
    private lateinit var modifierItem: Items

    val activated = ObservableBoolean()
    val selectedTitle = ObservableField("")
    val title = ObservableField("")
    val suspendUntil = ObservableField("")
    /**
     * Alias of suspendUntil, not a separate field, so bindings to either observe the same value.
     */
    val description get() = suspendUntil
    val suspensionMessage = ObservableField("")
    private val firstItemTitle = ObservableField<String>()

    val appliedFor = ObservableField<String>()

    /**
     * Only rows whose id is in the event's list react, taking the event's expanded flag as their
     * activated state; other rows keep their value.
     */
    private fun updateActivation(viewModel: ProductModifierViewModel, event: ScreenEvent.ProductsExpanded) {
        if (event.productsIds.contains(viewModel.data.id!!.toLong())){
            viewModel.activated.set(event.expanded)
        }
    }

    /**
     * When several sections contain this option, modifierItem ends as the last one matched while
     * firstItemTitle takes the first. With an empty catalog neither helper runs, so firstItemTitle
     * and appliedFor keep their earlier values.
     */
    private fun loadSelectedItems() {
        val selectedItems = arrayListOf<Items>()
        if (storeMenuManager.menuCatalog.items.isNotEmpty()) {
            val id = data.id
            storeMenuManager.menuCatalog.items.forEach { section ->
                val itemInfo = section.value.itemsInfo?.items?.filter {
                    it.id == id
                }

                if (itemInfo != null && itemInfo.isNotEmpty()) {
                    modifierItem = section.value
                    selectedItems.add(section.value)
                }
            }

            updateFirstItemTitle(selectedItems)
            loadAppliedItems()
        }
    }

    /**
     * Searches all sections again, this time for entries whose id equals modifierItem's id, and
     * passes every matching section to updateAppliedFor.
     */
    private fun loadAppliedItems() {
        if (!::modifierItem.isInitialized) return
        val menuCatalog = storeMenuManager.menuCatalog
        val modifierItemsIds = arrayListOf<Items>()
        if (menuCatalog.items.isNotEmpty()) {
            menuCatalog.items.forEach { section ->
                val itemInfo = section.value.itemsInfo?.items?.filter {
                    it.id == modifierItem.id
                }

                if (itemInfo != null && itemInfo.isNotEmpty()) {
                    modifierItemsIds.add(section.value)
                }
            }

            updateAppliedFor(modifierItemsIds)
        }
    }

    /**
     * Falls back to the indefinite-shutdown string when there are no overrides or the first
     * override has no suspendUntil. Otherwise it shows the first ten characters of that value.
     * Only the first override is read.
     */
    private fun buildSuspensionText(): String {
        return if (data.suspensionInfo?.overrides.isNullOrEmpty()) {
            androidProvider.getString(R.string.store_menu_shutdown_indefinitely)
        } else {
            val override = data.suspensionInfo?.overrides!!.first()
            if (StringUtils.isNotNullOrEmpty(override.suspendUntil)) {
                override.suspendUntil!!.substring(0,10)
            } else {
                androidProvider.getString(R.string.store_menu_shutdown_indefinitely)
            }
        }
    }

    // Unavailable when a suspension override exists for the selected store
    private fun isAvailable(): Boolean {
        // Comparing with == true makes a null suspensionInfo or overrides list count as available.
        return !(data.suspensionInfo?.overrides?.any { it.overrideId == storeMenuManager.selectedStoreId } == true)
    }

    private fun updateFirstItemTitle(items: ArrayList<Items>) {
        if (items.isNotEmpty()) {
            firstItemTitle.set(items.first().titleInfo?.title)
        } else {
            firstItemTitle.set("")
        }
    }

    /**
     * Builds the same comma-joined label as the option view model but sets no visibility flag.
     */
    private fun updateAppliedFor(items: ArrayList<Items>) {
        appliedFor.set("${androidProvider.getString(R.string.store_menu_applied_for)} ")

        items.forEachIndexed { index, items ->
            val title = items.titleInfo?.title
            if (index == 0) {
                appliedFor.set("${appliedFor.get()} $title")
            } else {
                appliedFor.set("${appliedFor.get()}, $title")
            }
        }
    }

    /**
     * loadSelectedItems must run before selectedTitle is read, since it fills firstItemTitle.
     * suspendUntil is reformatted from the top-level suspensionInfo, whereas suspensionMessage
     * reads the first override.
     */
    private fun refreshState() {
        activated.set(isAvailable())
        loadSelectedItems()
        selectedTitle.set(firstItemTitle.get() ?: "")
        title.set(data.titleInfo?.title ?: "")
        suspensionMessage.set(buildSuspensionText())
        suspendUntil.set(
            DateUtils.reformatDate(
                data.suspensionInfo?.suspendUntil,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
        )
    }

    override fun attach() {
        refreshState()

        // Subscribed after refreshState, so an expand event can replace the activated value
        // computed from suspension.
        disposables.addAll(
            rxBus.events().ofType(ScreenEvent.ProductsExpanded::class.java).subscribe {
                updateActivation(this, it)
            }
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Same-value calls are ignored. Activation sets the flag first and then calls activateProduct.
     * Deactivation posts the update event, carrying this item, the option deactivation type and
     * the current catalog, before activated becomes false.
     */
    fun setActivated(active: Boolean) {
        if (active && !activated.get()) {
            activated.set(true)
            activateProduct(data.id!!.toLong())
        } else if (!active && activated.get()) {
            rxBus.post(
                ScreenEvent.MenuCatalogUpdate(
                    items = data,
                    deactivationType = MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION,
                    menuCatalog = storeMenuManager.menuCatalog
                )
            )
            activated.set(false)
        }
    }
}
