/*
 * Wraps one string as a list item: a click passes that string to the supplied callback, and each
 * attach() republishes it through clickEvents.
 */
package app.options

import actions.ClickAction
import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import io.reactivex.disposables.CompositeDisposable

class ClickableItemViewModel(
    override val data: String,
    onClickItem: (String) -> Unit,
) : DataListItem {

    private val disposables = CompositeDisposable()
    val clickCommand = ClickAction { onClickItem(data) }
    val clickEvents = MutableLiveData<String>()

    override fun attach() {
        // The data string is pushed to clickEvents each time attach() runs.
        clickEvents.setValue(data)
    }

    override fun dispose() {
        disposables.dispose()
    }
}
