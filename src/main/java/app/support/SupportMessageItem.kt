/*
 * Presents a support message as a list item. Attach copies its title and description into bound
 * fields.
 */
package app.support

import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.support.model.SupportMessage

class SupportMessageItem(
    override val data: SupportMessage,
    onClickItem: (SupportMessage) -> Unit
) :
    DataListItem {

    val onClick = ClickAction {
        // Messages without a description ignore clicks, so the callback never receives one.
        if (data.description != null) {
            onClickItem(data)
        }
    }

    val title = ObservableField<String>("")
    val description = ObservableField<String>("")

    override fun attach() {
        title.set(data.title)
        description.set(data.description)
    }

    override fun dispose() {}
}
