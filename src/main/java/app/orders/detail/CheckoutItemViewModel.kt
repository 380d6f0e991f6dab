/*
 * Presents one ordered product as a list item whose toppings are grouped under category headers.
 * attach pushes the toppings into a BehaviorSubject, and viewModels maps each emitted list to
 * rows, so nothing reaches subscribers before attach runs. Click handlers report SoldOutItem
 * values, with 0 for missing ids and an empty string for a missing name.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import io.reactivex.Observable

class CheckoutItemViewModel(
    data: Product,
    onClickItem: (SoldOutItem) -> Unit,
    onClickTopping: (SoldOutItem) -> Unit,
) : DataListItem {

    private val product: Product
    private val toppingsSubject = io.reactivex.subjects.BehaviorSubject.create<List<Topping>>()
    val title = ObservableField("")
    val ready = ObservableBoolean()
    val hasToppings = ObservableBoolean()
    val onItemClick = io.reactivex.functions.Action {
        onClickItem(
            SoldOutItem(
                product.name ?: "",
                product.id ?: 0,
                product.orderProductId ?: 0,
                product.id ?: 0,
            )
        )
    }

    /**
     * Keeps the topping's name and item id but takes the order product id and product id from the
     * parent product.
     */
    private val onToppingClick: (SoldOutItem) -> Unit = {
        onClickTopping(
            SoldOutItem(
                it.name,
                it.itemId,
                product.orderProductId ?: 0,
                product.id ?: 0,
            )
        )
    }

    val viewModels: Observable<List<DataListItem>> = toppingsSubject.map { toppings ->
        buildViewModels(toppings)
    }

    // The names the check box list binding reads.
    val checked get() = ready
    val clickAction = ClickAction { onItemClick.run() }
    val items get() = viewModels
    val enabled get() = hasToppings


    init {
        this.product = data
    }

    override fun attach() {
        title.set(product.name)
        toppingsSubject.onNext(product.toppings ?: emptyList())
        hasToppings.set(product.toppings?.isEmpty() != true)
    }

    override fun dispose() {}

    override val data: Product get() {
        return product
    }

    private fun buildViewModels(toppings: List<Topping>): List<DataListItem> {
        val viewModels = ArrayList<DataListItem>()
        // This starts empty, so toppings with a null or empty category that sort first get no
        // header.
        var lastCategory = ""
        // sortedWith is stable, so sorting by index and then by category orders toppings by
        // category and keeps index order inside each category; for example, (cat 1, idx 2), (cat
        // 0, idx 5), (cat 1, idx 0) becomes (0,5), (1,0), (1,2).
        toppings
            .sortedWith(ToppingIndexComparator())
            .sortedWith(ToppingCategoryComparator())
            .forEach { topping ->
                val toppingCategory = topping.toppingCategory ?: ""
                // A header row is added whenever the category name changes between consecutive
                // toppings, so each run of one category gets one header above it.
                if (lastCategory != toppingCategory) {
                    viewModels.add(ItemQuantityViewModel(toppingCategory, 0))
                    lastCategory = toppingCategory
                }
                viewModels.add(SoldOutToppingViewModel(topping, product, onToppingClick))
            }
        return viewModels
    }

    private class ToppingCategoryComparator : Comparator<Topping> {
        override fun compare(o1: Topping, o2: Topping) =
            compareValues(o1.categoryIndex, o2.categoryIndex)
    }

    private class ToppingIndexComparator : Comparator<Topping> {
        override fun compare(o1: Topping, o2: Topping) =
            compareValues(o1.index, o2.index)
    }
}
