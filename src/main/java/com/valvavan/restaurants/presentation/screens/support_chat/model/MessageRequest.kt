/*
 * Describes a support-chat message that Gson converts to and from JSON, binding each property to
 * the key named in its annotation rather than to its Kotlin name. The keys mix snake_case and
 * camelCase, so a key string must stay exactly as written when a property is renamed. The widget
 * field holds an untyped JSON tree, while additionalParams and widgetResponse hold typed nested
 * objects.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Defaults fall into two groups. Fields defaulting to an empty string, zero or false are written
 * to the JSON unless a caller passes null. Fields defaulting to null, such as chatId or timestamp,
 * are left out of Gson output unless a value is set, because Gson skips nulls by default.
 */
data class MessageRequest(
    @SerializedName("order_id")
    val orderId: String? = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("data")
    val data: String = "",
    @SerializedName("data_type")
    val dataType: String? = "",
    @SerializedName("widget")
    val widget: JsonObject? = null,
    @SerializedName("duration")
    val duration: Long? = 0,
    @SerializedName("receiver_id")
    val receiverId: String = "",
    @SerializedName("receiver_type")
    val receiverType: String? = "",
    @SerializedName("chat_type")
    val chatType: String = "",
    @SerializedName("key")
    val key: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("sender_type")
    val senderType: String? = "",
    @SerializedName("viewed")
    val viewed: Boolean? = false,
    @SerializedName("chat_id")
    val chatId: String? = null,
    @SerializedName("sender_id")
    val senderId: String? = null,
    @SerializedName("evaluate_current_step")
    val evaluateCurrentStep: Boolean? = false,
    @SerializedName("source")
    val source: String? = "",
    @SerializedName("additionalParams")
    val additionalParams: AdditionalParams? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("motive")
    val motive: String? = null,
    @SerializedName("substitution_flow")
    val substitutionFlow: Boolean? = null,
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("widgetId")
    val widgetId: String? = null,
    @SerializedName("widgetResponse")
    val widgetResponse: WidgetResponse? = null,
    @SerializedName("ability")
    val ability: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("is_client_partner")
    val isClientPartner: Boolean? = null
)
