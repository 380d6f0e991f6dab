/*
 * Binds one Conversation to an inbox row: attach() copies its notification count, order id and
 * client first name into observable fields for the layout. A click on the row hands that same
 * conversation back to the callback supplied by the list's owner.
 */
package supportchat

import android.view.View
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.support_chat.model.Conversation

/**
 * A row of the support inbox: an order in progress whose client the partner can chat with.
 */
class ConversationItemViewModel(
    private val conversation: Conversation,
    private val onClick: (Conversation) -> Unit
) : DataListItem {

    val notificationCount = ObservableField<Int>()
    val orderIdState = ObservableField<String>()
    val firstNameState = ObservableField<String>()

    override val data: Any? get() = conversation

    override fun attach() {
        notificationCount.set(conversation.notificationCount)
        orderIdState.set(conversation.orderLiveData.id)
        firstNameState.set(conversation.orderLiveData.clientFirstName)
    }

    override fun dispose() {}

    fun onItemClick(view: View) {
        onClick(conversation)
    }
}
