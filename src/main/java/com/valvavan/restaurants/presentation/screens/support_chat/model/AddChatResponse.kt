/*
 * Gson model of a chat-add reply: a nullable status string and a MessageResponse payload.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class AddChatResponse (
        @SerializedName("status")
        val status:String? = null,

        @SerializedName("data")
        val data:MessageResponse? = null
)
