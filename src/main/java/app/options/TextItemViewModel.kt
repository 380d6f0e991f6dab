/*
 * List row holding a fixed string, set into its bound field at construction and again on attach.
 */
package app.options

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class TextItemViewModel(
    override val data: String
) : DataListItem {

    val textField = ObservableField(data)

    override fun attach() {
        textField.set(data)
    }

    override fun dispose() {
    }
}
