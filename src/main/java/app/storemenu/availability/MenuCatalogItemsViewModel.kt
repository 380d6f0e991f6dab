/*
 * Backs an expandable row for one Items entry whose child modifier items can be listed and
 * switched on or off. attach runs bindData, which reads storeMenuManager's menuCatalog and
 * selectedStoreId. It sets the active flag, title and arrow icon, subscribes to ProductsExpanded
 * events and builds the "applied for" text. toggleExpanded pushes the entry into itemsSubject so
 * itemsStream emits fresh ProductViewModel rows. onCheckedChange either calls activateProduct or
 * sends a MenuCatalogUpdate event that carries the owning category.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Overrides
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.resources.ResourceProvider

class MenuCatalogItemsViewModel(private val items: Items,
                                private val storeMenuManager: StoreMenuManager,
                                private val rxBus: RxBus,
                                private val androidProvider: ResourceProvider,
                                private val activateProduct: (Long) -> Unit)
    : DataListItem {
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject does not replay, so itemsStream must be subscribed before the first expand
     * or that list is lost.
     */
    private val itemsSubject = PublishSubject.create<Items>()

    /**
     * The map runs once per emission for each subscriber, so every subscriber builds its own
     * ProductViewModel instances.
     */
    val itemsStream: Observable<List<DataListItem>> =
            itemsSubject.map { buildViewModels(it) }
    fun getItems() = itemsStream
    val active = ObservableBoolean()
    val title = ObservableField<String>()
    val appliedForText = ObservableField<String>()
    val activeLabel = ObservableField<String>()
    val expanded = ObservableBoolean(false)

    val hasAppliedItems = ObservableBoolean(false)
    val arrowIcon = ObservableField<Int>(R.drawable.ic_simple_arrow_down)
    /**
     * Gates toggleExpanded: an entry without child items never expands.
     */
    private val hasChildItems = ObservableBoolean(false)

    private fun buildViewModels(items: Items) = mutableListOf<DataListItem>().apply {
        val modifierItems = items.itemsInfo?.items
        if (modifierItems != null && modifierItems.isNotEmpty()) {
            modifierItems.forEach { item ->
                val product = storeMenuManager.menuCatalog.items.getValue(item.id.toString())
                add(ProductViewModel(product, rxBus, storeMenuManager, activateProduct))
            }
        }
    }

    // The category whose items contain the first modifier item of this entry.
    private fun findItemCategory(): Categories? {
        // Only the first modifier item is checked. The first category, in map iteration order,
        // that lists it is returned.
        val modifierItems = data.itemsInfo?.items

        if (modifierItems != null && modifierItems.isNotEmpty()) {
            val firstItem = modifierItems.first()

            storeMenuManager.menuCatalog.categories.forEach { (_, category) ->
                val items = category.items.filter { it.id == firstItem.id }
                if (items.isNotEmpty()) return category
            }
        }

        return null
    }

    private fun findCategory(): Categories? {
        return findItemCategory()?.id?.let {
            // The found category's id is converted to Long and then to a string to form the map
            // key. getValue throws if that key is absent.
            storeMenuManager.menuCatalog.categories.getValue(it.toLong().toString())
        }
    }

    override val data: Items get() {
        return items
    }

    private fun loadAppliedCategories() {
        val items = arrayListOf<Items>()

        // With an empty catalog, appliedForText and hasAppliedItems keep their previous values.
        if (storeMenuManager.menuCatalog.items.isNotEmpty()) {
            val productId = data.id

            // Collects every catalog item that lists this entry's id among its children, that is,
            // the entries this one is applied to.
            storeMenuManager.menuCatalog.items.forEach { (_, item) ->
                item.itemsInfo?.items
                    ?.filter { it.id == productId }
                    ?.let {
                        if (it.isNotEmpty()) items.add(item)
                    }
            }

            buildAppliedForText(items)
        }
    }

    // Suspended when one of the item's overrides targets the selected store.
    private fun isNotSuspended(): Boolean {
        val selectedStoreId = storeMenuManager.selectedStoreId
        // With no suspensionInfo or no overrides, nothing matches, so the entry counts as active.
        val productSuspended: (Overrides) -> Boolean = { it.overrideId == selectedStoreId }

        val suspended = data.suspensionInfo?.overrides
            ?.any(productSuspended)
            ?: false

        return !suspended
    }

    private fun buildAppliedForText(items: ArrayList<Items>) {
        // Trace: a label "Applied for" with parents Burger and Wrap gives "Applied for" + " " + "
        // Burger" + ", Wrap".
        appliedForText.set(androidProvider.getString(R.string.store_menu_applied_for) + " ")

        items.forEachIndexed { index, item ->
            val separator = if (index == 0) {
                " "
            } else {
                ", "
            }

            appliedForText.set(appliedForText.get() + separator + item.titleInfo?.title)
        }

        // Lets the layout hide the text when no parent was found.
        hasAppliedItems.set(items.isNotEmpty())
    }

    private fun bindData() {
        active.set(isNotSuspended())
        // The label is empty whenever the entry is suspended for the selected store.
        activeLabel.set(if (active.get()) androidProvider.getString(R.string.store_menu_product_active) else "")

        title.set(data.titleInfo?.title.orEmpty())

        val items = data.itemsInfo?.items
        if (items !== null && items.isNotEmpty()) {
            hasChildItems.set(true)
        } else {
            // A childless entry gets the gray arrow and stays collapsed.
            arrowIcon.set(R.drawable.ic_simple_arrow_down_gray)
            hasChildItems.set(false)
        }

        // Each attach adds a subscription; dispose clears them.
        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.ProductsExpanded::class.java)
                .subscribe { onStatusChanged(it) }
        )

        loadAppliedCategories()
    }

    private fun onStatusChanged(event: ScreenEvent.ProductsExpanded) {
        // Throws if the entry has no id. Otherwise it reacts only to events whose id list contains
        // this entry's id as a Long.
        if (event.productsIds.contains(data.id!!.toLong())) {
            active.set(event.expanded)
            activeLabel.set(if (active.get()) androidProvider.getString(R.string.store_menu_product_active) else "")
        }
    }

    override fun attach() {
        bindData()
    }

    override fun dispose() {
        disposables.clear()
    }

    fun toggleExpanded() {
        if (hasChildItems.get()) {
            if (expanded.get()) {
                expanded.set(false)
                arrowIcon.set(R.drawable.ic_simple_arrow_down)
            } else {
                // Each expand re-emits the entry, so the child rows are rebuilt from the catalog
                // every time.
                itemsSubject.onNext(data)
                arrowIcon.set(R.drawable.ic_simple_arrow_up)
                expanded.set(true)
            }
        }
    }

    fun onCheckedChange(view: View, active: Boolean) {
        // Acts only on a real change. A callback that repeats the current state, such as true
        // while already active, does nothing.
        if (active && !this.active.get()) {
            this.active.set(true)
            activeLabel.set(androidProvider.getString(R.string.store_menu_product_active))
            activateProduct.invoke(data.id!!.toLong())
        } else if (!active && this.active.get()) {
            // The category can be null when no category lists the first modifier item; the event
            // is then sent with a null category.
            val category = findCategory()
            rxBus.send(
                ScreenEvent.MenuCatalogUpdate(
                    category,
                    data,
                    MenuCatalogDeactivationType.PRODUCT_MODIFIER,
                    storeMenuManager.menuCatalog))
            // The row shows as inactive right after the event is sent, without waiting for any
            // reply.
            this.active.set(false)
            activeLabel.set("")
        }
    }
}
