/*
 * attach and dispose do nothing; the row only carries its text.
 */
package app.resources

import app.data.model.AttachableViewModel

/**
 * A list row that shows one text.
 */
open class ItemRowViewModel(val text: String?) : AttachableViewModel {

    override fun attach() {
    }

    override fun dispose() {
    }
}
