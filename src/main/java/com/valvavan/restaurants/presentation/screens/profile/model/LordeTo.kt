/*
 * Gson-mapped item holding a nullable message string and a nullable boolean value.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import com.google.gson.annotations.SerializedName

class LordeTo(
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("value")
    val value: Boolean?
)
