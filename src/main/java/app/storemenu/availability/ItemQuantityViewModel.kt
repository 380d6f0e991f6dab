/*
 * A list row that copies its text into nameField on attach and shows ten times the given quantity,
 * so 3 appears as 30.
 */
package app.storemenu.availability

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class ItemQuantityViewModel(
        override val data: String,
        private var quantity: Int
) : DataListItem {

    val nameField = ObservableField("")
    val quantityField = ObservableField<Int>()

    override fun attach() {
        nameField.set(data)
        quantityField.set(quantity.times(10))
    }

    override fun dispose() {
    }
}
