/*
 * Backs a category row in a list for picking which items of that category are affected when
 * itemToDeactivate is switched off. attach calls refreshState, which copies the category's
 * selected flag and title, collects the category items whose option list contains
 * itemToDeactivate, applies the category flag to them and pushes the category into a
 * PublishSubject that getItemViewModels maps to SelectableItemViewModel children. Each child
 * toggle comes back through onItemToggled to selectItem, which updates that item's flag and
 * selectedItemIds. Every selection change hands the current id list to onItemsChanged and raises
 * highlighted for 300 ms. The whole-row check box goes through selectAll.
 */
package app.storemenu.availability

import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import io.reactivex.Observable
import java.util.ArrayList

/**
 * onItemsChanged may be null, in which case selection changes are only kept in this object.
 */
class ItemGroupViewModel(
    override val data: Categories,
    private val itemToDeactivate: Items,
    private val storeMenuManager: StoreMenuManager,
    private val onItemsChanged: Function1<List<Long>, Unit>?
) : DataListItem {

    private val selected = ObservableBoolean()
    private val title = ObservableField<String>()
    private val expanded = ObservableBoolean(false)
    private val productsCategorySubject = io.reactivex.subjects.PublishSubject.create<Categories>()
    /**
     * Filled by findMatchingItems during attach; until then selection calls change no item but
     * still notify an empty id list.
     */
    private var items = ArrayList<Items>()
    private val highlighted = ObservableBoolean()
    private var itemViewModels = Observable.fromArray<List<DataListItem>>()
    private var arrowIcon = ObservableField(R.drawable.ic_simple_arrow_down)
    /**
     * Ids of selected items in the order they were picked; selectAll rebuilds it wholesale,
     * selectItem appends or removes one id.
     */
    private var selectedItemIds = ArrayList<Long>()
    private val multiSelect = ObservableBoolean(false)
    /**
     * Passed to every child so that a child toggle, carrying its item id and status, lands in
     * selectItem.
     */
    private val onItemToggled: Function2<Int, Boolean, Unit> =
        { id, status -> handleItemToggle(this, id, status) }

    init {
        itemViewModels =
                productsCategorySubject.map { it ->
                    val viewModel = this@ItemGroupViewModel
                    buildItemsFor(
                        viewModel,
                        it
                    )
                }

    }

    /**
     * The emitted category is not used; children come from items as last filled by
     * findMatchingItems.
     */
    private fun buildItemsFor(
        viewModel: ItemGroupViewModel,
        categories: Categories
    ) =
        viewModel.buildViewModels()

    private fun handleItemToggle(viewModel: ItemGroupViewModel, id: Int, status: Boolean) =
        viewModel.selectItem(
            id,
            status
        )

    private fun buildViewModels(): List<DataListItem> {
        val viewModels = ArrayList<DataListItem>()
        for (item in items) {
            viewModels.add(
                SelectableItemViewModel(
                    item,
                    onItemToggled
                )
            )
        }

        return viewModels
    }

    // Items of this category whose options contain the item to deactivate
    private fun findMatchingItems(): ArrayList<Items> {
        val allItems = storeMenuManager.menuCatalog.items
        val matchedItems = ArrayList<Items>()

        // Each entry of data.items is looked up in the catalog by its id as a string; entries
        // missing from the catalog or without an option list are skipped. The catalog entry itself
        // is added, not the matching option.
        for (category in data.items) {
            val itemWrapper = allItems[category.id.toString()]
            val itemList = itemWrapper?.itemsInfo?.items
            if (itemList != null && itemList.any { it.id == itemToDeactivate.id }) {
                val matchedItem = allItems[category.id.toString()]
                if (matchedItem != null) {
                    matchedItems.add(matchedItem)
                }
            }
        }
        return matchedItems
    }

    private fun notifySelectionChanged(list: List<Long>) {
        if (onItemsChanged != null) {
            onItemsChanged.invoke(list)
        }
    }

    private fun selectItem(id: Int, status: Boolean) {
        items.forEach { candidate ->
            if (candidate.id == null || candidate.id != id) return@forEach
            candidate.isItemSelected = status
            if (status) {
                // ArrayList.add keeps duplicates, and remove drops only the first occurrence of
                // the id.
                selectedItemIds.add(candidate.id!!.toLong())
            } else {
                selectedItemIds.remove(candidate.id!!.toLong())
            }
        }
        notifySelectionChanged(selectedItemIds)
        flashSelectionHint()
    }

    private fun refreshState() {
        // selectAll runs after findMatchingItems fills items, so the category selection applies
        // to the matching items.
        selected.set(data.isItemSelected)
        title.set(data.title.orEmpty())
        items = findMatchingItems()
        selectAll(selected.get())
        // Reaches only subscribers of getItemViewModels present at this point, since a
        // PublishSubject replays nothing.
        productsCategorySubject.onNext(data)
        if (data.items.isEmpty()) {
            arrowIcon.set(R.drawable.ic_simple_arrow_down_gray)
            multiSelect.set(false)
        }


    }

    private fun selectAll(status: Boolean) {
        items.forEach { item ->
            item.isItemSelected = status
        }
        // Every selected item needs a non-null id here or !! throws. With three matched items and
        // status true, all three ids replace the previous list, and those three are passed on.
        val selectedList =
            items.filter { it.isItemSelected }
                .map { it.id!!.toLong() }
        selectedItemIds.clear()
        selectedItemIds.addAll(selectedList)
        notifySelectionChanged(selectedList)
        flashSelectionHint()
    }

    private fun flashSelectionHint() {
        highlighted.set(true)
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; overlapping calls each post their own reset after 300 ms.
        Handler().postDelayed({ clearHighlight(this) }, 300)
    }

    private fun clearHighlight(viewModel: ItemGroupViewModel) {
        viewModel.highlighted.set(false)
    }

    override fun attach() {
        refreshState()
    }

    override fun dispose() {
    }

    fun getSelected(): ObservableBoolean {
        return selected
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getExpanded(): ObservableBoolean {
        return expanded
    }

    fun getArrowIcon(): ObservableField<Int> {
        return arrowIcon
    }

    fun getHighlighted(): ObservableBoolean {
        return highlighted
    }

    fun getItemViewModels(): Observable<List<DataListItem>> {
        return itemViewModels
    }

    /**
     * Expanding emits nothing here; the child list comes from the emission made in refreshState.
     */
    fun toggleExpanded() {
        if (expanded.get()) {
            expanded.set(false)
            arrowIcon.set(R.drawable.ic_simple_arrow_down)
        } else {
            arrowIcon.set(R.drawable.ic_simple_arrow_up)
            expanded.set(true)
        }
    }

    /**
     * Item flags and ids are updated on every call, but the row's own selected flag follows the
     * status only while multiSelect is true, and multiSelect starts false.
     */
    fun onSelectionChanged(view: View, status: Boolean) {
        selectAll(status)
        if (multiSelect.get()) {
            if (status && !selected.get()) {
                selected.set(true)
            } else if (!status && selected.get()) {
                selected.set(false)
            }
        }
    }

}
