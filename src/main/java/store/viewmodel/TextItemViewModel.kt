/*
 * Holds a fixed string as a list item and exposes it through a bindable field filled in the
 * constructor, so attach and dispose have nothing to do.
 */
package store.viewmodel

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class TextItemViewModel(private val text: String) : DataListItem {

    private val textObservable = ObservableField<String>("")

    init {
        textObservable.set(data)
    }

    override fun attach() {
    }

    override val data get() = text

    override fun dispose() {
    }

    fun getTextObservable(): ObservableField<String> {
        return textObservable
    }
}
