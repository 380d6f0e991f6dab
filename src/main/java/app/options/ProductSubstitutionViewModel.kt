/*
 * Turns one OrderManagementProduct into bindable fields for a product row that may offer a
 * substitution. attach() fills the header, title, price and substitution texts. It also sorts the
 * toppings and pushes them and the product options into BehaviorSubjects, which are mapped into
 * list item models. When the product has options, an attached OptionListViewModel for it is placed
 * in selectedOptionList. The optional callback decides both whether the button is visible and what
 * refreshAction does, passing the product itself as the OptionList.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.extensions.currencySymbol
import app.extensions.formatPriceString
import app.order.management.OptionList
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementTopping
import app.order.management.ProductOption
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.R
import io.reactivex.Observable
import actions.ClickAction as Action
import io.reactivex.subjects.BehaviorSubject
import java.util.Comparator

class ProductSubstitutionViewModel(
    override val data: OrderManagementProduct,
    private val androidProvider: ResourceProvider,
    private val callback: ((OptionList) -> Unit)?,
    private val rxBus: RxBus
) : DataListItem {
    private val toppingsSubject: BehaviorSubject<List<OrderManagementTopping>> = BehaviorSubject.create()
    private val optionsSubject: BehaviorSubject<List<ProductOption>> = BehaviorSubject.create()
    private val titleText = ObservableField("")
    val subtitle = ObservableField("")
    val header = ObservableField("")
    val title get() = titleText
    val price = ObservableField("")
    val quantity = ObservableField("")
    val priceTitle = ObservableField("")
    val isButtonVisible = ObservableBoolean()
    val isSubstitutable = ObservableBoolean()
    val substitutionTitle = ObservableField("")
    val selectedOptionList : ObservableField<OptionListViewModel> = ObservableField()

    /**
     * Invokes the callback with the product data
     */
    val refreshAction = Action {callback?.invoke(data)}
    private val toppingsObservable: Observable<List<DataListItem>> =
        toppingsSubject.map { buildToppingsViewModels(it) }
    /**
     * Options are mapped through OptionMapper for each emission, and the subject replays the
     * options set by the last attach() to late subscribers.
     */
    val optionsObservable = optionsSubject.map {OptionMapper.mapOptions(it)}

    /**
     * Build topping view models to be bound from the [DataListItem]s list
     * @param toppingList list of [OrderManagementTopping]s to be converted
     * @return list of generic data view models
     */
    private fun buildToppingsViewModels(toppingList: List<OrderManagementTopping>): List<DataListItem> {
        val models = mutableListOf<DataListItem>()
        var category: String = ""

        // A category header is inserted whenever toppingCategory differs from the previous
        // topping's. Null counts as empty, and tracking starts empty, so uncategorised toppings at
        // the start get no header. E.g. [null, Sauce, Sauce, Extras] yields topping, Sauce header,
        // topping, topping, Extras header, topping.
        toppingList.forEach { topping ->
            if(topping.toppingCategory?: "" != category) {
                category = topping.toppingCategory?: ""
                models.add(ItemQuantityViewModel(category, 0))
            }
            models.add(ToppingViewModel(topping, rxBus = rxBus))
        }

        return models
    }

    /**
     * Show the substitution dialog
     */
    private fun showSubstitution(substitutable: OptionList) {
        val dialogViewModel = OptionListViewModel(substitutable).apply { attach() }
        selectedOptionList.set(dialogViewModel)
    }

    override fun attach() {
        with(data) {
            title.set(quantity)
            subtitle.set(name)
            // The header joins the formatted quantity and the name with a single space.
            header.set("${StringUtils.formatQuantity(quantity)} $name")
            priceTitle.set(description)
            // Qualified because inside with(data) a bare price resolves to the product's price;
            // the currency symbol comes before the formatted amount.
            this@ProductSubstitutionViewModel.price.set(currencySymbol() + price.formatPriceString())

            // sortedWith is stable, so sorting by index and then by categoryIndex orders by
            // categoryIndex with index breaking ties: (cat 1, idx 2), (cat 0, idx 5), (cat 1, idx
            // 1) become (0,5), (1,1), (1,2). This keeps same-category toppings together for the
            // header logic.
            val sortedToppings = toppings.sortedWith(TitleComparator()).sortedWith(IndexComparator())
            toppingsSubject.onNext(sortedToppings)

            // Visible only when a callback was supplied, which matches refreshAction, since that
            // does nothing without one.
            isButtonVisible.set(callback != null)
            this@ProductSubstitutionViewModel.isSubstitutable.set(data.hasOptions())
            substitutionTitle.set(androidProvider.getString(R.string.orders_orders_substitution_product))

            optionsSubject.onNext(options)

            // Products without options leave selectedOptionList unchanged, which is null on the
            // first attach.
            if (hasOptions())
                showSubstitution(this)
        }
    }

    /**
     * Empty because attach() only emits values and starts no subscriptions.
     */
    override fun dispose() {
    }

    /**
     * Compares toppings by index alone; it is applied first in attach(), so it only breaks ties.
     */
    class TitleComparator : Comparator<OrderManagementTopping> {
        override fun compare(
            toppingA: OrderManagementTopping,
            toppingB: OrderManagementTopping
        ) = compareValues(toppingA.index, toppingB.index)
    }

    /**
     * Compares by categoryIndex; it is applied last in attach(), so it sets the primary order.
     */
    class IndexComparator : Comparator<OrderManagementTopping> {
        override fun compare(
            optionListA: OrderManagementTopping,
            optionListB: OrderManagementTopping
        ) = compareValues(optionListA.categoryIndex, optionListB.categoryIndex)
    }
}
