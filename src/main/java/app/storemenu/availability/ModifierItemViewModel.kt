/*
 * Backs one product or modifier option row with observable fields, like the product row but also
 * tracking whether the item has child modifier groups and whether its options are required. attach
 * reads the Items data, the StoreMenuCache catalog and selected store, and subscribes to
 * ProductsExpanded events; dispose clears the subscription. setActivated activates through the
 * callback or posts a MenuCatalogUpdate whose deactivation type depends on categoryProduct.
 * publishModifiersComplete posts ProductClicked only for rows with both flags set.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.orders.StoreMenuCache
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import io.reactivex.disposables.CompositeDisposable

class ModifierItemViewModel(
    override val data: Items,
    private val rxBus: RxBus,
    private val storeMenuManager: StoreMenuCache,
    private val categoryProduct: Boolean,
    private val activateProduct: (Long) -> Unit,
    private val required: Boolean = false
): DataListItem {

    val activated: ObservableBoolean = ObservableBoolean()

    val modifierGroupsVisible: ObservableBoolean = ObservableBoolean()

    val requiredOptions: ObservableBoolean = ObservableBoolean()

    val imageUrl = ObservableField<String>()

    val title = ObservableField<String>()

    val description = ObservableField<String>()

    private val price = ObservableField<String>()

    // Not available when an override for the selected store exists
    private fun isAvailable(): Boolean {
        val storeId = storeMenuManager.getSelectedStoreId()

        return !(data.suspensionInfo?.overrides?.any {
            it.overrideId != null && it.overrideId == storeId
        } ?: false)
    }

    private fun buildImageUrl() = if (data.imagesInfo != null
        && (data.imagesInfo?.images?.isNotEmpty() == true)
        && StringUtils.hasText(data.imagesInfo?.images?.get(0)?.path)) {
        data.imagesInfo?.images?.get(0)?.host!!.plus(data.imagesInfo?.images?.get(0)?.path!!)
    } else {
        ""
    }

    override fun attach() {
        // These two flags are read by publishModifiersComplete, so that call only has effect after
        // attach.
        modifierGroupsVisible.set(hasModifierGroups())
        requiredOptions.set(required)
        activated.set(isAvailable())
        imageUrl.set(buildImageUrl())
        title.set(data.titleInfo?.title ?: "")
        description.set(data.descriptionInfo?.description ?: "")
        price.set(data.priceInfo?.price.toString())

        disposables.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.ProductsExpanded::class.java)
                .subscribe({
                    onActivationEvent(it)
                })
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Initialized with the other properties at construction, so it already exists when attach adds
     * to it, even though it is declared later.
     */
    private val disposables = CompositeDisposable()

    private fun onActivationEvent(event: ScreenEvent.ProductsExpanded) {
        // The id must be non-null; a matching id copies the expanded flag into activated.
        if (event.productsIds.contains(data.id!!.toLong())) {
            activated.set(event.expanded)
        }
    }

    /**
     * Child ids become strings to look up the catalog's item map, and ids not in the cache are
     * skipped. With children 5 and 7, where cached item "7" has the MODIFIER_GROUP type name, the
     * result is true; no children list gives false.
     */
    private fun hasModifierGroups(): Boolean = data.itemsInfo?.items?.let {
        val childrenIds = it.map { item -> item.id.toString() }
        val cachedChildren = childrenIds.mapNotNull { id -> storeMenuManager.getMenuCatalog().items[id] }
        cachedChildren.filter { item -> item.itemType == MenuCatalogProductType.MODIFIER_GROUP.name }.isNotEmpty()
    } ?: false

    fun publishModifiersComplete() {
        if (modifierGroupsVisible.get() && requiredOptions.get()) {
            rxBus.post(ScreenEvent.ProductClicked(data))
        }
    }

    /**
     * Only a change of state acts: checking enables the row and then calls activateProduct, while
     * unchecking posts the update and then clears activated.
     */
    fun setActivated(view: View, checked: Boolean) {
        if (checked && !activated.get()) {
            activated.set(true)
            activateProduct(data.id!!.toLong())
        } else if (!checked && activated.get()) {

            // categoryProduct selects CATEGORY_PRODUCT over PRODUCT_MODIFIER_OPTION as the
            // deactivation type sent with the update.
            val deactivationType = if (categoryProduct) {
                MenuCatalogDeactivationType.CATEGORY_PRODUCT
            } else {
                MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION
            }

            val event = ScreenEvent.MenuCatalogUpdate(
                items = data,
                deactivationType = deactivationType,
                menuCatalog = storeMenuManager.getMenuCatalog()
            )
            rxBus.post(event)

            activated.set(false)
        }
    }
}
