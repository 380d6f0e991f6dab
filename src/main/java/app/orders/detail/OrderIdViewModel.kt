/*
 * Holds an order id and its label text for a list row. init must run before attach, and a caller
 * must assign label first, because both are lateinit and attach reads them.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import actions.ClickAction as Action

class OrderIdViewModel : DataListItem {

    override val data: Long get() = orderId

    private var orderId: Long = 0L

    fun init(orderId: Long, text: String, callback: Action) {
        this.orderId = orderId
        this.text = text
        this.action = callback
    }

    private lateinit var text: String

    lateinit var action: Action

    lateinit var label: ObservableField<String>

    override fun attach() {
        label.set(text)
    }

    override fun dispose() {}
}
