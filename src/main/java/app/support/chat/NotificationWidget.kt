/*
 * Renders a timed notification message and applies the callbacks and loader state its events
 * request on each bind. bindContent first hides the loader so a reused view starts clean, then
 * sets time and body. It runs the chat action before the action list. message.disableLoader is
 * checked last, so it can undo a loader shown by an action.
 */
package app.support.chat

import app.extensions.StringUtils
import app.extensions.setMarkdownBoldText
import app.ui.binding.ChatNotificationWidgetBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Events
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.NotificationChatWidget
import android.view.View

class NotificationWidget(
    private val message: MessageResponse,
    private val widget: NotificationChatWidget,
    private val sendCloseChat: () -> Unit,
    private val sendConnectAgent: () -> Unit,
    private val sendCallUser: () -> Unit,
    private val enablePhoneInput: Boolean
) : BaseMessageWidget<ChatNotificationWidgetBinding>(message) {

    private lateinit var binding: ChatNotificationWidgetBinding

    private fun handleActions(events: Events) {
        events.actions?.let { actions ->
            if (actions.contains("ENABLE_INPUT_PHONE_NUMBER") && enablePhoneInput) {
                sendCallUser()
            }

            if (actions.contains("START_LOADER")) {
                binding.progressBarLoader.visibility = View.VISIBLE
            }
        }
    }

    private fun handleChatAction(events: Events) {
        // A null or unrecognised chatAction does nothing.
        when (events.chatAction) {
            "close_chat" -> sendCloseChat()
            "connect_agent" -> sendConnectAgent()
        }
    }

    private fun bindContent() {
        binding.progressBarLoader.visibility = View.GONE
        binding.timeView.text = StringUtils.formatTime(message.time)

        val body = widget.body
        binding.textViewSupportchatNotificationBody.setMarkdownBoldText(body)

        val events = widget.events
        if (events != null) {
            handleChatAction(events)
            handleActions(events)
        }

        // Example: actions [START_LOADER] with disableLoader true leave the loader GONE, while
        // disableLoader null leaves it VISIBLE.
        if (message.disableLoader == true) {
            binding.progressBarLoader.visibility = View.GONE
        }
    }

    override fun w(viewBinding: ChatNotificationWidgetBinding, position: Int) {
        this.binding = viewBinding
        bindContent()
    }

    override fun z(view: View) = ChatNotificationWidgetBinding.bind(view)

    override fun k() = R.layout.layout_support_chat_notification_widget
}
