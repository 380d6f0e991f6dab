/*
 * Parcelable Gson model of a chat-closing response; every field is nullable with a null default,
 * so absent JSON keys stay null.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloseChat(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("additionalParams")
    val additionalParams: AdditionalParams? = null,
    @SerializedName("ticketId")
    val ticketId: String? = null,
    @SerializedName("chatId")
    val chatId: String? = null
) : Parcelable
