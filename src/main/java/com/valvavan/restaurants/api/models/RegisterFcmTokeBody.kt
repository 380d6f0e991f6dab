package com.valvavan.restaurants.api.models

import app.resources.SnackBarKeys
import com.google.gson.annotations.SerializedName

/**
 * deviceId defaults to SnackBarKeys.current, evaluated each time the body is built.
 */
class RegisterFcmTokeBody(
    @SerializedName("token") val fcmToken: String,
    @SerializedName("device_id") val deviceId: String = SnackBarKeys.current
)
