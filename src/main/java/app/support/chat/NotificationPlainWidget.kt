/*
 * Renders a notification message and runs the callbacks its events request during each bind. w
 * stores the binding and calls bindContent, which picks one of two layouts by sender type.
 * bindContent then runs the chat action, the phone-input action and the client-data update.
 * Because the callbacks run inside binding, they fire again whenever the row is rebound.
 */
package app.support.chat

import android.view.View
import androidx.core.text.HtmlCompat
import app.extensions.StringUtils
import app.extensions.setMarkdownBoldText
import app.ui.binding.SupportChatNotificationWidgetBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.NotificationChatWidget

class NotificationPlainWidget(
    private val message: MessageResponse,
    private val widget: NotificationChatWidget,
    private val sendCloseChat: () -> Unit,
    private val sendConnectAgent: () -> Unit,
    private val sendCallUser: () -> Unit,
    private val enablePhoneInput: Boolean,
    private val updateClientData: (user: String, id: String) -> Unit
) : BaseMessageWidget<SupportChatNotificationWidgetBinding>(message) {

    private lateinit var binding: SupportChatNotificationWidgetBinding

    private fun bindContent() {
        // A "tablet" sender shows the substitution block with an HTML body and time; any other
        // sender hides it and uses the plain body view.
        if (message.senderType == "tablet") {
            binding.layoutSubstitutionMessage.layoutContainer.visibility = View.VISIBLE
            binding.layoutSubstitutionMessage.messageView.text = HtmlCompat.fromHtml(widget.body, 0)
            binding.layoutSubstitutionMessage.timeView.text = StringUtils.formatTime(message.time)
        } else {
            binding.layoutSubstitutionMessage.layoutContainer.visibility = View.GONE
            val body = widget.body
            // Only a show value of exactly true makes the body visible; null or false hide it.
            binding.textViewSupportchatNotificationBody.visibility = if (message.show == true) View.VISIBLE else View.GONE
            binding.textViewSupportchatNotificationBody.setMarkdownBoldText(body)
        }

        val events = widget.events
        if (events != null) {
            // A null or unrecognised chatAction matches neither branch and does nothing.
            when (events.chatAction) {
                "close_chat" -> sendCloseChat()
                "connect_agent" -> sendConnectAgent()
            }

            // Only the marker's presence matters; the phone callback still needs enablePhoneInput.
            events.actions?.firstOrNull {
                it == "ENABLE_INPUT_PHONE_NUMBER"
            }?.let {
                if (enablePhoneInput) {
                    sendCallUser()
                }
            }
        }

        widget.params?.user?.also {
            // A missing first name returns from bindContent with no update, while a missing id is
            // sent as an empty string.
            val firstName = it.firstName ?: return
            updateClientData(firstName, it.id?.toString() ?: "")
        }
    }

    override fun w(viewBinding: SupportChatNotificationWidgetBinding, position: Int) {
        this.binding = viewBinding
        bindContent()
    }

    override fun z(view: View) = SupportChatNotificationWidgetBinding.bind(view)

    override fun k() = R.layout.layout_support_chat_notification_widget_plain
}
