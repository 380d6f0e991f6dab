/*
 * Gson model of a reply setting, a hint text and a help-button flag. Every field has a default, so
 * Kotlin adds a no-argument constructor and keys missing from the JSON keep their defaults.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class AllowReply(
        @SerializedName("should_allow_reply")
        val allowReply: Boolean? = true,
        @SerializedName("hint_text")
        val hintText: String? = "",
        @SerializedName("should_show_need_more_help_button")
        val shouldShowNeedMoreHelp: Boolean? = false
)
