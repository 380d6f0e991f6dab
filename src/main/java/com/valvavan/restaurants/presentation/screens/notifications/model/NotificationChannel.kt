package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName
import app.resources.SnackBarKeys

/**
 * Defaults are evaluated per construction, so deviceId reads SnackBarKeys.current each time.
 */
class NotificationChannel(
    @SerializedName("silence") val silence: Boolean = false,
    @SerializedName("platform") val platform: String = "tablet",
    @SerializedName("version") val version: Int = 540,
    @SerializedName("device_id") val deviceId: String = SnackBarKeys.current
)
