/*
 * A collapsible menu section that turns a ModifiersAndProducts bundle into child rows for either
 * its modifiers or its products. The constructor and every attach push data into a
 * BehaviorSubject, and viewModels maps each push through buildViewModels. Subscribers therefore
 * get a freshly built list, including the latest one at the moment they subscribe. showModifiers
 * picks which half is listed and which count the title shows, and useCompactLayout picks the row
 * class. rxBus must be non-null whenever a child row is built.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreMenuController
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.ModifiersAndProducts
import io.reactivex.Observable

class MenuSectionViewModel(
    override val data: ModifiersAndProducts,
    private val showModifiers: Boolean,
    private val androidProvider: ResourceProvider,
    private val storeMenuController: StoreMenuController,
    private val rxBus: RxBus?,
    private val storeMenuManager: StoreMenuManager,
    private val useCompactLayout: Boolean,
    private val activateProduct: (Long) -> Unit
) : DataListItem {

    /**
     * Sections start expanded, and toggleExpanded changes this flag together with arrowIcon.
     */
    val expanded = ObservableBoolean(true)

    val arrowIcon = ObservableField(R.drawable.ic_simple_arrow_down)

    val titleText = ObservableField("")

    private val descriptionText = ObservableField("")

    private val productsSubject = io.reactivex.subjects.BehaviorSubject.create<ModifiersAndProducts>()

    val viewModels: Observable<List<DataListItem>> =
            productsSubject.map {
                buildViewModels(it)
            }

    /**
     * Seeding here lets viewModels emit rows before attach is ever called.
     */
    init {
        productsSubject.onNext(data)
    }

    /**
     * Builds rows only from the half that showModifiers chooses, so one mode never lists the other
     * half. Example: with the compact layout, showModifiers false and 3 products, it returns 3
     * MenuItemViewModel rows. With the non-compact layout the same input gives 3
     * ModifierItemViewModel rows, each built with the flag true. An empty half yields an empty
     * list.
     */
    private fun buildViewModels(products: ModifiersAndProducts): List<DataListItem> {
        val items = mutableListOf<DataListItem>()

        val modifiers = products.modifiers
        val modifiersCount = modifiers.size

        if (showModifiers) {
            if (modifiersCount > 0) {
                modifiers.forEach {
                    if (useCompactLayout) {
                        items.add(
                            ProductModifierViewModel(
                                it,
                                activateProduct,
                                androidProvider,
                                rxBus!!,
                                storeMenuManager
                            )
                        )
                    } else {
                        items.add(
                            ModifierItemViewModel(
                                it,
                                rxBus!!,
                                storeMenuManager,
                                false,
                                activateProduct
                            )
                        )
                    }
                }
            }
        } else if (products.products.size > 0) {
            products.products.forEach {
                if (useCompactLayout) {
                    items.add(
                        MenuItemViewModel(it, activateProduct, androidProvider, rxBus!!, storeMenuManager)
                    )
                } else {
                    items.add(
                        ModifierItemViewModel(
                            it,
                            rxBus!!,
                            storeMenuManager,
                            true,
                            activateProduct
                        )
                    )
                }
            }
        }

        return items
    }

    /**
     * The title is filled with the size of the same list the rows come from, so 4 products puts 4
     * into the products string.
     */
    private fun updateTitle() {
        if (showModifiers) {
            titleText.set(
                androidProvider.getString(
                    R.string.store_menu_turn_off_modifiers_title,
                    data.modifiers.size
                )
            )
        } else {
            titleText.set(
                androidProvider.getString(
                    R.string.store_menu_turn_off_products_title,
                    data.products.size
                )
            )
        }
    }
    /**
     * The title is set first, then a new emission rebuilds the child rows, so each attach creates
     * new child instances.
     */
    override fun attach() {
        updateTitle()
        productsSubject.onNext(data)
    }

    override fun dispose() {
    }

    /**
     * This gates toggleExpanded: while it is false, taps leave the section unchanged.
     */
    private val canToggle = ObservableBoolean(true)

    fun toggleExpanded() {
        if (canToggle.get()) {
            if (expanded.get()) {
                expanded.set(false)
                arrowIcon.set(R.drawable.ic_simple_arrow_down)
            } else {
                arrowIcon.set(R.drawable.ic_simple_arrow_up)
                expanded.set(true)
            }
        }
    }

}
