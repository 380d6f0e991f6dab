package app.storemenu.search

import androidx.databinding.ObservableField
import app.data.model.DataListItem

/**
 * [DataListItem] that shows a plain text.
 */
class TextViewModel(override val data: String) : DataListItem {

    val textField = ObservableField("")

    override fun attach() {
        // The text is copied into the field only on attach, so data shows once the item is
        // attached.
        textField.set(data)
    }

    override fun dispose() {
        // ignore
    }
}
