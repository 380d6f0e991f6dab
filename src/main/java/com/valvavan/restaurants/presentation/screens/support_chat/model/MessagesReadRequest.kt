/*
 * Request body holding an optional chat id, written by Gson under chatId and parcelable between
 * Android components.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagesReadRequest(
    @SerializedName("chatId")
    val chatId: String? = null
) : Parcelable
