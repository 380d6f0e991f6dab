/*
 * Binds one product action row: attach shows the data string as title and applies the enabled
 * flag, and a click passes product and data, in that order, to the optional callback.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import actions.ClickAction

class ProductActionItem(
        override val data: String,
        private val product: String,
        private val enabled: Boolean,
        callback: ((String, String) -> Unit)?
) : DataListItem {

    val clickAction = ClickAction { callback?.invoke(product, data) }
    val title = ObservableField<String>("")
    val enabledState = ObservableBoolean()

    override fun attach() {
        title.set(data)
        enabledState.set(enabled)
    }

    override fun dispose() {
    }
}
