/*
 * Body for setting a boolean state. deactivate_minutes is 0 unless a time is passed.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

class SetStateBody(
    @SerializedName("state") val state: Boolean,
    @SerializedName("deactivate_minutes") val time: Int = 0
)
