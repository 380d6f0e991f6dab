/*
 * Describes one received chat message, with nullable fields that have default values. It formats
 * the message time and builds notification Intents.
 */
package com.valvavan.restaurants.presentation.screens.support.model

import android.content.Intent
import androidx.annotation.Keep
import app.extensions.DateUtils
import java.util.Date

@Keep
data class ChatMessage(
        val id: Long? = 0,//Message ID
        val chat_type: String? = "",//Chat scope
        val order_id: Long? = 0,//Order Number
        val name: String? = "",
        val data: String? = "",//Body message
        val data_type: String? = "",//message type
        val receiver_type: String? = "",
        val sender_type: String? = "",
        val receiver_id: Long? = 0,
        val sender_id: Long? = 0,
        val viewed: Boolean = false,
        val timestamp: Long = 0//message timestamp
) {

    /**
     * timestamp is taken as epoch milliseconds, so the default 0 gives the time of the epoch
     * instant.
     */
    fun getTime(): String {
        return DateUtils.formatDate(Date(timestamp), "HH:mm")
    }

    companion object {
        const val KEY_ORDER_ID = "key_order_id"
        const val KEY_MESSAGE = "key_message"

        /**
         * The returned Intent has no target component; the caller must set one before using it.
         * The order id and text are stored under KEY_ORDER_ID and KEY_MESSAGE.
         */
        fun buildNotificationIntent(orderId: Long, message: String): Intent {
            return Intent().putExtra(KEY_ORDER_ID, orderId).putExtra(KEY_MESSAGE, message)
        }
    }
}
