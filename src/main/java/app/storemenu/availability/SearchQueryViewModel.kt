/*
 * A row that shows its text lowercased with the first letter capitalized, so "hELLO" becomes
 * "Hello"; data and resultField must be set before attach.
 */
package app.storemenu.availability

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class SearchQueryViewModel : DataListItem {

    override lateinit var data: String

    lateinit var resultField: ObservableField<String>

    fun getResult() = resultField

    override fun attach() {
        val word = data.toLowerCase()
        resultField.set(word.capitalize())
    }

    override fun dispose() {
    }
}
