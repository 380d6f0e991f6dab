/*
 * Backs one product row in the store menu availability list with observable fields for data
 * binding. attach fills the fields from the Items data and the selected store in StoreMenuCache,
 * then subscribes to ProductsExpanded events on the RxBus. dispose clears that subscription, so
 * attach must come first. Toggling either calls the activateProduct callback or posts a
 * MenuCatalogUpdate for deactivation.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.StringUtils
import app.orders.StoreMenuCache
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import io.reactivex.disposables.CompositeDisposable

class MenuItemViewModel(
    override val data: Items,
    private val activateProduct: (Long) -> Unit,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val storeMenuManager: StoreMenuCache
): DataListItem {

    /**
     * Holds the bus subscription made in attach; clear in dispose drops it and leaves the
     * container usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    val enabled: ObservableBoolean = ObservableBoolean()

    val imageUrl: ObservableField<String> = ObservableField("")

    val title: ObservableField<String> = ObservableField("")

    val description: ObservableField<String> = ObservableField("")

    val suspendedUntil: ObservableField<String> = ObservableField("")

    val overrideSuspendUntil: ObservableField<String> = ObservableField("")

    // Not available when an override for the selected store exists
    private fun isAvailable(): Boolean {
        val storeId = storeMenuManager.getSelectedStoreId()

        // Only overrides with a non-null id equal to the selected store count. A missing
        // suspension info or overrides list yields false inside, so the item counts as available.
        return !(data.suspensionInfo?.overrides?.any {
            it.overrideId != null && it.overrideId == storeId
        } ?: false)
    }

    /**
     * Uses only the first image and needs a non-blank path, with the host asserted non-null. For
     * host "h/" and path "a.jpg" the result is "h/a.jpg"; otherwise it is an empty string.
     */
    private fun buildImageUrl() = if (data.imagesInfo != null
        && (data.imagesInfo?.images?.isNotEmpty() == true)
        && StringUtils.hasText(data.imagesInfo?.images?.get(0)?.path)) {
        data.imagesInfo?.images?.get(0)?.host!!.plus(data.imagesInfo?.images?.get(0)?.path!!)
    } else {
        ""
    }

    override fun attach() {
        enabled.set(isAvailable())
        imageUrl.set(buildImageUrl())
        title.set(data.titleInfo?.title ?: "")
        description.set(data.descriptionInfo?.description ?: "")
        observeSuspension()
        bindOverrideSuspension()
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun observeSuspension() {
        // Converts the suspension timestamp from the date-and-time pattern to its date part only.
        suspendedUntil.set(DateUtils.reformatDate(
            data.suspensionInfo?.suspendUntil,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd")
        )

        disposables.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.ProductsExpanded::class.java)
                .subscribe({
                    onActivationEvent(it)
                })
        )
    }

    private fun bindOverrideSuspension() {
        data.suspensionInfo?.overrides?.let { overrideSuspensionList ->
            val override = if (!overrideSuspensionList.isEmpty()) {
                overrideSuspensionList.first()
            } else {
                null
            }

            override?.let {
                if (it.suspendUntil?.isNotEmpty() == true) {
                    overrideSuspendUntil.set(
                        if (it.suspendUntil?.substring(0, 10) != null) {
                            DateUtils.reformatDate(
                                it.suspendUntil?.substring(0, 10),
                                "yyyy-MM-dd",
                                "yyyy-MM-dd"
                            ) ?: androidProvider.getString(R.string.store_menu_shutdown_indefinitely)
                        } else {
                            androidProvider.getString(R.string.store_menu_shutdown_indefinitely)
                        }
                    )
                } else {
                    // A null or empty end time shows the indefinite-shutdown text.
                    overrideSuspendUntil.set(androidProvider.getString(R.string.store_menu_shutdown_indefinitely))
                }
            }
        }
    }

    private fun onActivationEvent(event: ScreenEvent.ProductsExpanded) {
        // The id must be non-null; a matching id takes the expanded flag as the new enabled state.
        if (event.productsIds.contains(data.id!!.toLong())) {
            enabled.set(event.expanded)
        }
    }

    /**
     * Only a change of state acts: checking a disabled item enables it and calls activateProduct
     * with its id, while unchecking an enabled item posts the update with the current catalog,
     * then disables it.
     */
    fun setActivated(checked: Boolean) {
        if (checked && !enabled.get()) {
            enabled.set(true)
            activateProduct(data.id!!.toLong())
        } else if (!checked && enabled.get()) {
            val event = ScreenEvent.MenuCatalogUpdate(
                items = data,
                deactivationType = MenuCatalogDeactivationType.CATEGORY_PRODUCT,
                menuCatalog = storeMenuManager.getMenuCatalog()
            )
            rxBus.post(event)
            enabled.set(false)
        }
    }
}
