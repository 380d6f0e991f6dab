/*
 * Holds a nullable ticket_id read from JSON through Gson, and @Parcelize generates the code to
 * pass it as a Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportChatMetadata (

	@SerializedName("ticket_id"                                    ) val ticket_id        : String?           = null

) : Parcelable
