/*
 * Wraps a plain string as a list row whose bound text, filled on attach, is the string lowercased
 * and then normalized, while data still returns the original text.
 */
package app.storemenu.search

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils

class NormalizedTextViewModel(
        private val text: String
) : DataListItem {

    val normalizedText = ObservableField("")

    override val data: String
        get() = text

    override fun attach() {
        normalizedText.set(StringUtils.normalize(text.toLowerCase()))
    }

    override fun dispose() {
        // Empty
    }
}
