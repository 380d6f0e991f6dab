package app.options

import androidx.databinding.ObservableField
import app.data.model.DataListItem

/**
 * List row that shows a fixed string.
 */
class TextItemViewModel(
    private val data: String
) : DataListItem<String> {

    override fun getData() = data
    /**
     * Holds the text from construction; init sets the same value again.
     */
    val textField = ObservableField(getData())

    override fun attach() {
        textField.set(getData())
    }

    override fun dispose() {
    }
}
