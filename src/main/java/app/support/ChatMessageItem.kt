/*
 * Wraps a chat message as a list item: attach copies the message text and its formatted time into
 * bound fields, and dispose does nothing.
 */
package app.support

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage

open class ChatMessageItem(override val data: ChatMessage) : DataListItem {

    val messageText = ObservableField<String>()
    val messageTime = ObservableField<String>()

    override fun attach() {
        messageText.set(data.data)
        messageTime.set(data.getTime())
    }

    override fun dispose() {}

}
