/*
 * Exposes a fixed string as a list item. It copies the string into textObservable on attach; until
 * then the observable holds an empty string.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class TextItemViewModel(private val text: String) : DataListItem {
    override val data: String get() = text
    val textObservable = ObservableField("")

    override fun attach() {
        textObservable.set(text)
    }

    override fun dispose() {

    }
}
