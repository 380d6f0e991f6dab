/*
 * Shows a message sent by the user in one of two layouts. With no widget, or with a widget whose
 * chat action is not "header_text", it shows the body bubble with HTML-parsed text and its time.
 * With a widget, the widget's toString() is parsed by Gson into NotificationContent, and a
 * "header_text" chat action switches to a standalone header line instead. Each helper sets
 * visibility so that only one of the two layouts is shown.
 */
package app.support.chat

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.extensions.StringUtils
import app.ui.binding.TextMessageBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse

class UserMessageViewHolder(private val message: MessageResponse) :
    BaseMessageWidget<TextMessageBinding>(message) {

    /**
     * The lazy delegate builds the Gson instance on first use, so it is created only when a
     * message carries a widget.
     */
    private val gson: Gson by lazy { GsonBuilder().create() }

    override val layoutId: Int
        get() = R.layout.support_chat_user_text_message

    override fun bind(viewBinding: TextMessageBinding, position: Int) {
        when (val widgetTypeModel = message.widget) {
            null -> {
                viewBinding.showBodyMessage()
            }

            else -> {
                // This depends on the widget's toString() producing JSON that Gson can read. Gson
                // throws JsonSyntaxException on malformed input.
                val notificationContent = gson.fromJson(
                    widgetTypeModel.toString(),
                    ChatNotificationContent.NotificationContent::class.java
                )
                if (notificationContent.getNotification().events?.chatAction == "header_text") {
                    viewBinding.showHeaderText()
                } else {
                    viewBinding.showBodyMessage()
                }
            }
        }
    }

    private fun TextMessageBinding.showHeaderText() {
        userText.text = message.data
        userText.isVisible = true
        layout.isVisible = false
    }

    private fun TextMessageBinding.showBodyMessage() {
        layout.isVisible = true
        userText.isVisible = false
        messageText.text = HtmlCompat.fromHtml(message.data.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The time view is hidden when the time is null or blank, but its text is still set.
        timeText.isGone = message.time.isNullOrBlank()
        timeText.text = StringUtils.formatTime(message.time)
    }

    override fun createViewBinding(view: View): TextMessageBinding {
        return TextMessageBinding.bind(view)
    }
}
