/*
 * Shows Android notifications for new orders and chat messages, each kind gated by a flag that
 * callers switch. New-order notifications open the kanban screen under one fixed notification id.
 * Chat notifications open the support screen for their order and use that order's id as the
 * notification id. Both build their title and text from string resources, and chat notifications
 * also read extras from the incoming intent.
 */
package app.orders

import android.content.Context
import android.content.Intent
import app.extensions.createKanbanIntent
import app.extensions.showNotification
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support.view.activity.SupportActivity

class OrderNotifier(
    private val context: Context,
    private val androidProvider: ResourceProvider
) {
    private var newOrderEnabled = false
    // chat notifications are on except while a support chat is open (it turns them off)
    private var chatEnabled = true

    fun setChatEnabled(enabled: Boolean) {
        chatEnabled = enabled
    }

    fun setNewOrderEnabled(enabled: Boolean) {
        newOrderEnabled = enabled
    }

    /**
     * Notification types other than "new_order" and "chat" are ignored; new-order notifications
     * stay off until enabled.
     */
    fun showNotification(notification: String, intent: Intent? = null) {
        when (notification) {
            "new_order" -> {
                if (newOrderEnabled) {
                    showNewOrderNotification()
                }
            }
            "chat" -> {
                if (chatEnabled) {
                    showChatNotification(intent)
                }
            }
        }
    }

    private fun showChatNotification(intent: Intent?) {
        // Without an intent or its extras, nothing is shown. A missing order id reads as 0 and a
        // missing message as "".
        val extras = intent?.extras ?: return
        val orderId = extras.getLong("key_order_id", 0L)
        val title = androidProvider.getString(R.string.chat_notification_title, orderId)
        val message = extras.getString("key_message", "")
        val chatIntent = SupportActivity.createIntent(context, orderId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Giving each order its own action makes the intents for different orders differ under
        // Intent.filterEquals, which ignores extras.
        chatIntent.action = "order_$orderId"
        // toInt keeps the low 32 bits of the order id, so later messages for the same order reuse
        // one notification id.
        context.showNotification(orderId.toInt(), chatIntent, title, message)
    }

    private fun showNewOrderNotification() {
        val title = androidProvider.getString(R.string.notification_new_order_title)
        val message = androidProvider.getString(R.string.notification_new_order_message)
        val newOrderIntent = context.createKanbanIntent()
        context.showNotification(NOTIFICATION_NEW_ORDER, newOrderIntent, title, message)
    }

    companion object {
        /**
         * Fixed id, so every new-order notification is posted under the same id.
         */
        private const val NOTIFICATION_NEW_ORDER = 12_000
    }
}
