/*
 * Mutable logout request body: deactivation minutes, a reason id, and an optional device id and
 * free-text reason that stay null unless set.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import com.google.gson.annotations.SerializedName

data class LogoutPayload(
        @SerializedName("deactivate_minutes")
        var deactivateMinutes: Int = 0,
        @SerializedName("reason_id")
        var reasonId: String = "",
        @SerializedName("device_id")
        var deviceId: String? = null,
        @SerializedName("reason_text")
        var reasonText: String? = null
)
