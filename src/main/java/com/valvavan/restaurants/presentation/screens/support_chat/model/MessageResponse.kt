package com.valvavan.restaurants.presentation.screens.support_chat.model

import app.extensions.orZeroLong
import app.resources.currentDateDefault
import app.resources.formatDateOrDefault
import app.resources.formatMillis
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.MonitoringData

/**
 * Every parameter has a default, so Gson can build the object through the no-arg constructor and
 * absent JSON keys keep these defaults. A key sent as explicit null still becomes null, which is
 * why every field stays nullable. The last five fields have no annotation and map by their
 * property names.
 */
data class MessageResponse(
    @SerializedName("chat_type")
    val chatType: String? = "",
    @SerializedName("widget")
    val widget: Any? = null,
    @SerializedName("data")
    val data: String? = "",
    @SerializedName("data_type")
    val dataType: String? = "",
    @SerializedName("duration")
    val duration: Long? = 0,
    @SerializedName("id")
    val messageId: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("order_id")
    val orderId: String? = "",
    @SerializedName("origin")
    val origin: String? = "",
    @SerializedName("receiver_id")
    val receiverId: String? = "",
    @SerializedName("receiver_type")
    val receiverType: String? = "",
    @SerializedName("sender_id")
    val senderId: String? = "",
    @SerializedName("sender_name")
    val senderName: String? = "",
    @SerializedName("sender_type")
    val senderType: String? = "",
    @SerializedName("timestamp")
    val timestamp: Long? = 0,
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("viewed")
    val viewed: Boolean? = true,
    @SerializedName("allow_reply")
    val allowReply: AllowReply? = null,
    @SerializedName("widget_name")
    val widgetName: String? = "",
    @SerializedName("chat_id")
    val chatId: String? = null,
    @SerializedName("key")
    val key: String? = "",
    @SerializedName("article_id")
    val articleId: String? = "",
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("additionalParams")
    val additionalParams: AdditionalParams? = null,
    @SerializedName("monitoring_data")
    val monitoringData: MonitoringData? = null,
    @SerializedName("reader_actor")
    val readerActor: String? = null,
    val disableWidget: Boolean? = false,
    val show: Boolean? = true,
    val disableLoader: Boolean? = null,
    val widgetType: String? = "",
    val hasSuggestion: Boolean? = null,

    ) {
    // The id comes only from the timestamp. Two messages with the same millisecond share an id,
    // and a missing timestamp gives 0.
    fun getIdUnique(): Long {
        return timestamp.orZeroLong()
    }

    // Falls back to the current date when there is no timestamp or it cannot be formatted
    fun getTime(): String {
        // A timestamp of 0 is not null, so it is formatted here rather than falling back to the
        // current date.
        return timestamp?.let { formatDateOrDefault(it.formatMillis()) } ?: currentDateDefault()
    }
}
