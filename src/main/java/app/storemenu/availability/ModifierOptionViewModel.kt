/*
 * Backs one selectable modifier option in a list. attach copies the option's selection state and
 * title into observable fields. It then scans every section of the cached menu catalog for an
 * entry with the same id and builds an "applied for" label from those sections' titles. Checkbox
 * changes update selected and report the option id through the optional callback.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items

class ModifierOptionViewModel (
    override val data: Items,
    private val storeMenuManager: StoreMenuManager,
    private val androidProvider: ResourceProvider,
    private val onSelectionChanged: ((modifierOptionId: Long, selected: Boolean) -> Unit)?
): DataListItem {

    /**
     * Mirrors the checkbox; onCheckedChanged compares against it so that a repeated value from the
     * view triggers no callback.
     */
    val selected = ObservableBoolean()
    val title = ObservableField<String>()
    val appliedFor = ObservableField<String>()
    /**
     * True only after attach found at least one section containing this option; it stays false
     * when the catalog has no sections.
     */
    val hasAppliedItems = ObservableBoolean(false)

    /**
     * Skips updateAppliedFor entirely when the catalog is empty, leaving appliedFor unset and
     * hasAppliedItems false. A section is added once however many of its entries share the id.
     */
    private fun loadAppliedItems() {
        val menuCatalog = storeMenuManager.menuCatalog
        val modifierItemsIds = arrayListOf<Items>()
        if (menuCatalog.items.isNotEmpty()) {
            val id = data.id
            menuCatalog.items.forEach { section ->
                val itemInfo = section.value.itemsInfo?.items?.filter { it.id == id }
                if (itemInfo != null && itemInfo.isNotEmpty()) {
                    modifierItemsIds.add(section.value)
                }
            }

            updateAppliedFor(modifierItemsIds)
        }
    }

    private fun updateAppliedFor(items: ArrayList<Items>) {
        appliedFor.set("${androidProvider.getString(R.string.store_menu_applied_for)} ")

        // Joins titles after the localized prefix: with sections titled A and B the label ends in
        // " A, B". A missing title is rendered as "null" by the string template.
        items.forEachIndexed { index, items ->
            val title = items.titleInfo?.title
            if (index == 0) {
                appliedFor.set("${appliedFor.get()} $title")
            } else {
                appliedFor.set("${appliedFor.get()}, $title")
            }
        }

        hasAppliedItems.set(items.isNotEmpty())
    }

    private fun notifySelection(modifierOptionId: Long, selected: Boolean) {
        onSelectionChanged?.invoke(modifierOptionId, selected)
    }

    override fun attach() {
        selected.set(data.isItemSelected)
        title.set(data.titleInfo?.title ?: "")
        loadAppliedItems()
    }

    override fun dispose() {
    }

    /**
     * On uncheck the callback fires while selected is still true. data.id must be non-null or the
     * !! throws.
     */
    fun onCheckedChanged(view: View, value: Boolean) {
        if (value && !selected.get()) {
            selected.set(true)
            notifySelection(data.id!!.toLong(), true)
        } else if (!value && selected.get()){
            notifySelection(data.id!!.toLong(), false)
            selected.set(false)
        }
    }
}
