/*
 * Body of an outgoing chat message, turned into JSON by Gson. The caller supplies the order,
 * tablet name, text and sender id. The receiver id and the sender, receiver, chat and data types
 * default to the values for tablet-to-support text messages.
 */
package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

class ChatMessageBody(
        @SerializedName("order_id")
        val order_id: Long,//Order Number
        @SerializedName("name")
        val name: String,//tablet name
        @SerializedName("data")
        val data: String,//Body message
        @SerializedName("sender_id")
        val sender_id: Long,//sender id, tablet id
        @SerializedName("receiver_id")
        val receiver_id: Long = 0,
        @SerializedName("sender_type")
        val sender_type: String = SENDER_TYPE,
        @SerializedName("receiver_type")
        val receiver_type: String = "support",
        @SerializedName("chat_type")
        val chat_type: String = CHAT_TYPE,
        @SerializedName("data_type")
        val data_type: String = "text"
)
