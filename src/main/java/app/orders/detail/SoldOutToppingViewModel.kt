/*
 * Presents one topping of an ordered product as a clickable list item. attach copies the topping
 * description into the bound field. A click packs the topping and its product into a SoldOutItem
 * for the supplied callback. dispose does nothing.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping

class SoldOutToppingViewModel(private val topping: Topping,
                              private val product: Product,
                              onClickItem: (SoldOutItem) -> Unit) : DataListItem {

    override val data: Topping
        get() = topping

    val description = ObservableField<String>("")
    val selected = ObservableBoolean()
    /**
     * A missing description becomes an empty string and any missing id becomes 0, so the callback
     * always receives non-null values.
     */
    val clickCommand = ClickAction {
        val item = SoldOutItem(topping.description
                ?: "", topping.id?.toLong()
                ?: 0L, product.orderProductId
                ?: 0L, product.id
                ?: 0L)
        onClickItem(item)
    }

    override fun dispose() {
    }

    override fun attach() {
        description.set(data.description)
    }
}
