/*
 * Turns one order product into a list row with its toppings. attach() fills the bindable fields
 * and pushes the sorted toppings into toppingsSubject, which toppingItems turns into category
 * headers and ToppingViewModel rows. It also registers a listener on the product's isChecked flag
 * that posts bus events, toggles substitutionEnabled and re-emits the toppings. dispose() removes
 * that listener. Clicks go to the optional callbacks or the RxBus.
 */
package app.options

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.extensions.currencySymbol
import app.extensions.formatPriceString
import app.order.management.OptionList
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementTopping
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProductItemViewModel(
    override val data: OrderManagementProduct,
    private val androidProvider: ResourceProvider,
    private val onViewClick: ((option: OptionList, v: View) -> Unit)?,
    private val onClickItem: ((OptionList) -> Unit)?,
    private val isActive: Boolean,
    private val isSelectable: Boolean,
    private val rxBus: RxBus,
    private val isEditing: Boolean
) : DataListItem {

    private val toppingsSubject = BehaviorSubject.create<List<OrderManagementTopping>>()

    /**
     * Holds the listener registered on data.isChecked so that it can be removed later; it is null
     * before the first attach() and after dispose().
     */
    private var checkedCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    val title = ObservableField("")
    val description = ObservableField("")
    val brand = ObservableField("")
    val priceText = ObservableField("")
    private val name = ObservableField("")
    private val hasClickListener = ObservableBoolean()
    val isSubstitutable = ObservableBoolean()
    val substitutionLabel = ObservableField("")
    val events = ObservableField<OptionListViewModel>()
    val editingVisible = ObservableBoolean()
    val substitutionEnabled = ObservableBoolean(true)
    private val emptyText = ""

    /**
     * toppingsSubject is a BehaviorSubject, so a late subscriber still gets the last list emitted
     * by attach() or by the checked callback.
     */
    var toppingItems: Observable<List<DataListItem>> = toppingsSubject.map { toppings -> buildToppingItems(toppings) }
        private set

    override fun attach() {
        editingVisible.set(isEditing)
        title.set(StringUtils.formatQuantity(data.quantity))
        description.set(data.name)
        brand.set(data.description)
        priceText.set(currencySymbol() + data.price.formatPriceString())
        // sortedWith is stable, so sorting by index and then by categoryIndex orders by
        // categoryIndex, with index breaking ties: (categoryIndex 1, index 2), (0, 5), (1, 0)
        // becomes (0, 5), (1, 0), (1, 2).
        val toppings = data.toppings.sortedWith(SortByOrderComparator()).sortedWith(SortByNameComparator())
        toppingsSubject.onNext(toppings)
        hasClickListener.set(onViewClick != null)
        isSubstitutable.set(data.hasOptions())
        substitutionLabel.set(androidProvider.getString(R.string.orders_orders_substitution_product))
        if (data.hasOptions()) postEvent(data)

        // The callback from a previous attach() is removed before a new one is added, and dispose()
        // removes it, so each change posts FlagSet once.
        checkedCallback?.let { data.isChecked.removeOnPropertyChangedCallback(it) }
        checkedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // Each change posts FlagSet with the new value and sets substitutionEnabled to its
                // inverse, so substitution is off while the product is checked.
                rxBus.post(ScreenEvent.FlagSet(data.isChecked.get()))
                substitutionEnabled.set(!data.isChecked.get())
                val toppingChecked = data.toppings.any { it.isChecked.get() }

                // Among bus events, unchecking the product posts only FlagSet.
                if (toppingChecked && data.isChecked.get()) {
                    rxBus.post(ScreenEvent.SubstitutableUpdated(data))
                }
                // The toppings list is re-emitted as disabled copies while the product is checked.
                // The copies go only to the list and are not written back to data.toppings, and
                // they use the same category sort as attach().
                toppingsSubject.onNext(data.toppings.sortedWith(SortByOrderComparator()).sortedWith(SortByNameComparator())
                    .map {topping -> topping.copy(isDisable = data.isChecked.get()) })
            }
        }
        checkedCallback?.let { data.isChecked.addOnPropertyChangedCallback(it) }
    }

    /**
     * Once checkedCallback is null, a later attach() registers a fresh listener; toppingsSubject
     * stays open and keeps its last list.
     */
    override fun dispose() {
        checkedCallback?.let { data.isChecked.removeOnPropertyChangedCallback(it) }
        checkedCallback = null
    }

    fun onInfoClick() {
        rxBus.post(ScreenEvent.ProductSelected(data))
    }

    fun notifyViewClick(view: View) {
        onViewClick?.invoke(data, view)
    }

    /**
     * Each call replaces events with a new, already attached OptionListViewModel that shares
     * onClickItem.
     */
    private fun postEvent(option: OptionList) {
        events.set(OptionListViewModel(option, onClickItem).apply { attach() })
    }

    /**
     * Categories A, A, B give header A, topping, topping, header B, topping, and every emission
     * creates fresh row view models.
     */
    private fun buildToppingItems(toppings: List<OrderManagementTopping>): List<DataListItem> {
        val items = mutableListOf<DataListItem>()
        // Because this starts as the empty string, a leading topping whose category is null or
        // empty gets no header.
        var currentCategory = ""

        toppings.forEach { topping ->
            val toppingCategory = topping.toppingCategory.orEmpty()
            // A header item is inserted whenever the category changes
            if (currentCategory != toppingCategory) {
                items.add(ItemQuantityViewModel(toppingCategory, 0))
                currentCategory = toppingCategory
            }
            // isActive is passed as the row's isReadOnly flag.
            items.add(ToppingViewModel(topping, onViewClick, onClickItem, isActive, rxBus))
        }

        return items
    }

    /**
     * compareValues puts a null value before any non-null one.
     */
    class SortByOrderComparator : Comparator<OrderManagementTopping> {
        override fun compare(lhs: OrderManagementTopping, rhs: OrderManagementTopping): Int {
            return compareValues(lhs.index, rhs.index)
        }
    }

    class SortByNameComparator : Comparator<OrderManagementTopping> {
        override fun compare(lhs: OrderManagementTopping, rhs: OrderManagementTopping): Int {
            return compareValues(lhs.categoryIndex, rhs.categoryIndex)
        }
    }
}
