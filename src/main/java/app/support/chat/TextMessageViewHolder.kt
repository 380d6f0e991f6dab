/*
 * Shows a plain text message from support: bind keeps the binding and fills the text and time,
 * with bold markdown applied by setMarkdownBoldText.
 */
package app.support.chat

import android.view.View
import app.extensions.StringUtils
import app.extensions.setMarkdownBoldText
import app.ui.binding.ChatSupportTextMessageBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse

class TextMessageViewHolder(private val message: MessageResponse) :
    BaseMessageWidget<ChatSupportTextMessageBinding>(message) {

    private lateinit var binding: ChatSupportTextMessageBinding

    override val layoutId: Int
        get() = R.layout.support_chat_support_text_message

    override fun bind(viewBinding: ChatSupportTextMessageBinding, position: Int) {
        this.binding = viewBinding
        bindText()
    }

    override fun createViewBinding(view: View): ChatSupportTextMessageBinding {
        return ChatSupportTextMessageBinding.bind(view)
    }

    /**
     * Null message data shows as empty text, and the time is formatted by StringUtils.
     */
    private fun bindText() {
        binding.messageText.setMarkdownBoldText(message.data.orEmpty())
        binding.timeText.text = StringUtils.formatTime(message.time)
    }
}
