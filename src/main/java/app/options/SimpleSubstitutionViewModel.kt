/*
 * Maps one OrderManagementProduct into bindable fields for a simpler product row. attach() fills
 * the quantity, title, description and price and sorts the toppings into a BehaviorSubject. When
 * the product has options, it also binds an attached OptionListViewModel for the product. Most
 * text fields are private and exposed through getters that return the fields themselves.
 * simpleFlag only decides whether the toppings are marked visible.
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
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Comparator

class SimpleSubstitutionViewModel(
    override val data: OrderManagementProduct,
    private val androidProvider: ResourceProvider,
    private val callback: ((OptionList) -> Unit)? = null,
    private val rxBus: RxBus,
    private val simpleFlag: Boolean? = false
) : DataListItem {
    private val toppingsSubject: BehaviorSubject<List<OrderManagementTopping>> = BehaviorSubject.create()
    private val headerText = ObservableField("")
    private val titleText = ObservableField("")
    private val priceText = ObservableField("")
    private val quantityText = ObservableField("")
    val description = ObservableField("")
    val isButtonVisible = ObservableBoolean()
    val isSubstitutable = ObservableBoolean()
    /**
     * An alias of isSubstitutable, so enabled is true exactly when the product has options.
     */
    val enabled get() = isSubstitutable
    val substitutionTitle = ObservableField<String>("")
    val selectedOptionList : ObservableField<OptionListViewModel> = ObservableField()
    /**
     * These getters return the backing ObservableFields themselves, so a binding reads and updates
     * the same instances that attach() fills.
     */
    val header : ObservableField<String> get() = headerText
    val title : ObservableField<String> get() = titleText
    /**
     * True unless simpleFlag is exactly true, so a null flag still shows the toppings.
     */
    val toppingsVisble = ObservableBoolean()
    val price : ObservableField<String> get() = priceText
    val quantity : ObservableField<String> get() = quantityText
    private val toppingsObservable: Observable<List<DataListItem>> =
        toppingsSubject.map { buildToppingsViewModels(it) }

    /**
     * Build topping view models to be bound from the [DataListItem]s list
     * @param toppingList list of [OrderManagementTopping]s to be converted
     * @return list of generic data view models
     */
    private fun buildToppingsViewModels(toppingList: List<OrderManagementTopping>): List<DataListItem> {
        val models = mutableListOf<DataListItem>()
        var category: String = ""

        // A header item is added on each change of toppingCategory, with null read as empty. With
        // tracking starting empty, [null, Dips, Dips] gives topping, Dips header, topping,
        // topping.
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
            // with(data) makes the product's members win over this view model's, so targets with
            // the same name must be qualified; the quantity is formatted before display.
            this@SimpleSubstitutionViewModel.quantity.set(StringUtils.formatQuantity(quantity))
            title.set(name)
            // this.description is the product's description; the qualified field on the left
            // belongs to the view model.
            this@SimpleSubstitutionViewModel.description.set(this.description)
            this@SimpleSubstitutionViewModel.price.set(currencySymbol() + this.price.formatPriceString())

            // Both sorts are stable, so toppings end up ordered by categoryIndex and then by
            // index, e.g. (cat 2, idx 0), (cat 1, idx 3), (cat 1, idx 1) become (1,1), (1,3),
            // (2,0).
            val sortedToppings = toppings.sortedWith(TitleComparator()).sortedWith(IndexComparator())
            toppingsSubject.onNext(sortedToppings)

            // Shown only when a callback was given, although nothing in this class invokes the
            // callback.
            isButtonVisible.set(callback != null)

            this@SimpleSubstitutionViewModel.isSubstitutable.set(data.hasOptions())
            toppingsVisble.set(simpleFlag != true)
            substitutionTitle.set(androidProvider.getString(R.string.orders_orders_substitution_product))
            // Without options, selectedOptionList keeps its earlier value, which is null on the
            // first attach.
            if (hasOptions())
                showSubstitution(this)
        }
    }

    /**
     * Empty because attach() opens no subscriptions that would need releasing.
     */
    override fun dispose() {
    }

    /**
     * Orders toppings by index only; it runs first, so it decides order only within one
     * categoryIndex.
     */
    class TitleComparator : Comparator<OrderManagementTopping> {
        override fun compare(
            toppingA: OrderManagementTopping,
            toppingB: OrderManagementTopping
        ) = compareValues(toppingA.index, toppingB.index)
    }

    /**
     * Orders by categoryIndex; as the second sort, it sets the primary order.
     */
    class IndexComparator : Comparator<OrderManagementTopping> {
        override fun compare(
            optionListA: OrderManagementTopping,
            optionListB: OrderManagementTopping
        ) = compareValues(optionListA.categoryIndex, optionListB.categoryIndex)
    }

}
