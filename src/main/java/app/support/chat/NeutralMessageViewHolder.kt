/*
 * Shows a neutral chat message. bindItem writes data.title into messageText and uses an empty
 * string when the title is null, so a reused view never keeps an earlier message's text.
 */
package app.support.chat

import android.view.View
import app.ui.binding.ChatNeutralMessageBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.NeutralMessage

class NeutralMessageViewHolder(
    private val message: MessageResponse,
    private val data: NeutralMessage
) : BaseMessageWidget<ChatNeutralMessageBinding>(message) {

    override fun bindItem(viewBinding: ChatNeutralMessageBinding, position: Int) {
        viewBinding.messageText.text = data.title.orEmpty()
    }

    override fun createBinding(view: View): ChatNeutralMessageBinding {
        return ChatNeutralMessageBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.support_chat_neutral_message_widget
    }
}
