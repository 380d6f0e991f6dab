/*
 * Builds a MessageResponse from a loosely typed map with snake_case keys such as sender_id and
 * chat_type, turning nested maps into AllowReply, MonitoringData and a JSON widget string. Every
 * field is read by casting the map value inside its own try block. A missing key (null cast to a
 * non-null type) or a value of another type throws, and only that field takes its fallback instead
 * of failing the whole message. Strings fall back to empty, numbers to zero, and optional fields
 * such as chatType, widget and allowReply to null.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.MonitoringData
import org.json.JSONObject

/**
 * Reads the nested allow_reply map. When a key is absent or has the wrong type, replies stay
 * allowed, the hint text is empty and the need-more-help button is hidden.
 */
private fun Map<*, *>.toAllowReply(): AllowReply {
    return AllowReply(
        allowReply = try {
            get("should_allow_reply") as Boolean
        } catch (e: Exception) {
            true
        },
        hintText = try {
            get("hint_text") as String
        } catch (e: Exception) {
            ""
        },
        shouldShowNeedMoreHelp = try {
            get("should_show_need_more_help_button") as Boolean
        } catch (e: Exception) {
            false
        }
    )
}

fun Map<*, *>.toMessageResponse(): MessageResponse =
    MessageResponse(
        chatType = try {
            get("chat_type") as String
        } catch (e: Exception) {
            null
        },
        widget = try {
            // The widget map is serialized back into a JSON string through org.json; a missing or
            // non-map widget gives null.
            JSONObject(get("widget") as Map<*, *>).toString()
        } catch (e: Exception) {
            null
        },
        data = try {
            get("data") as String
        } catch (e: Exception) {
            ""
        },
        dataType = try {
            get("data_type") as String
        } catch (e: Exception) {
            ""
        },
        duration = try {
            get("duration") as Long
        } catch (e: Exception) {
            // Only a boxed Long passes this cast, so a duration held as an Int or a Double falls
            // back to 0; timestamp below follows the same rule.
            0
        },
        messageId = try {
            get("id") as String
        } catch (e: Exception) {
            ""
        },
        name = try {
            get("name") as String
        } catch (e: Exception) {
            ""
        },
        orderId = try {
            get("order_id") as String
        } catch (e: Exception) {
            ""
        },
        origin = try {
            get("origin") as String
        } catch (e: Exception) {
            ""
        },
        receiverId = try {
            get("receiver_id") as String
        } catch (e: Exception) {
            ""
        },
        receiverType = try {
            get("receiver_type") as String
        } catch (e: Exception) {
            ""
        },
        readerActor = try {
            get("reader_actor") as String
        } catch (e: Exception) {
            ""
        },
        key = try {
            get("key") as String
        } catch (e: Exception) {
            ""
        },
        senderId = try {
            get("sender_id") as String
        } catch (e: Exception) {
            ""
        },
        senderName = try {
            get("sender_name") as String
        } catch (e: Exception) {
            ""
        },
        senderType = try {
            get("sender_type") as String
        } catch (e: Exception) {
            ""
        },
        timestamp = try {
            get("timestamp") as Long
        } catch (e: Exception) {
            0
        },
        type = try {
            get("type") as String
        } catch (e: Exception) {
            ""
        },
        viewed = try {
            get("viewed") as Boolean
        } catch (e: Exception) {
            true
        },
        allowReply = try {
            (get("allow_reply") as HashMap<*, *>).toAllowReply()
        } catch (e: Exception) {
            // allow_reply and monitoring_data must be HashMap instances; any other Map
            // implementation fails the cast and gives null.
            null
        },
        chatId = try {
            get("chat_id") as String
        } catch (e: Exception) {
            null
        },
        articleId = try {
            get("article_id") as String
        } catch (e: Exception) {
            null
        },
        source = try {
            get("source") as String
        } catch (e: Exception) {
            null
        },
        monitoringData = try {
            (get("monitoring_data") as HashMap<*, *>).toMonitoringData()
        } catch (e: Exception) {
            null
        }
    )

private fun Map<*, *>.toMonitoringData(): MonitoringData {
    return MonitoringData(
        flowWidget = try {
            get("flow_widget") as String
        } catch (e: Exception) {
           ""
        }
    )
}
