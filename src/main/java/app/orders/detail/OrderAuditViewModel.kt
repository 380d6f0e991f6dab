/*
 * Wraps an Order as a list item. It copies the order's isAuditable flag into an observable once,
 * at construction. attach and dispose do nothing, so later changes are not picked up.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order

class OrderAuditViewModel (private val order: Order) : DataListItem{
    override val data: Order get() = order
    val auditable = ObservableField<Boolean>(false)

    init {
        auditable.set(data.isAuditable)
    }

    override fun attach() {

    }

    override fun dispose() { }
}
