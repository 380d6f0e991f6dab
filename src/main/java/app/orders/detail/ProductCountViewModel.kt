/*
 * Builds a label such as "(5 …)" from a fixed product count and a plural string from
 * ResourceProvider. The label is set on attach.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.resources.ResourceProvider
import com.valvavan.restaurants.R

class ProductCountViewModel(
    private val productsCount: Int,
    private val stringProvider: ResourceProvider
) : DataListItem {

    override val data: Int get() = productsCount

    val countLabel = ObservableField<String>()

    private fun updateCountLabel(productCount: Int) {
        // Counts of 0 and 1 use the plural for quantity 1, and larger counts use quantity 0.
        if (productCount <= 1) {
            countLabel.set("  ($productCount ${stringProvider.getPlural(R.plurals.order_detail_products, 1)})")
        } else {
            countLabel.set("($productCount ${stringProvider.getPlural(R.plurals.order_detail_products, 0)})")
        }
    }

    override fun attach() {
        updateCountLabel(data)
    }

    override fun dispose() {

    }
}
