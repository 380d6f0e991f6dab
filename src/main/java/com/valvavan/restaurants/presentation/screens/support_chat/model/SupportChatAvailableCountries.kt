/*
 * Holds a status and raw Gson data from which the list of country strings is extracted.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SupportChatAvailableCountries(
    @SerializedName("status") val status: String? = null,
    @SerializedName("data") val data: @RawValue Any? = null
) : Parcelable {

    /**
     * Keeps only the String elements of a list, e.g. ["DE", 5, null] gives ["DE"]; null or
     * non-list data gives an empty list.
     */
    fun getAvailableCountries(): List<String> {
        return data?.let {
            when (it) {
                is List<*> -> it.mapNotNull { str -> str as? String }
                else -> mutableListOf()
            }
        } ?: run {
            mutableListOf()
        }
    }
}
