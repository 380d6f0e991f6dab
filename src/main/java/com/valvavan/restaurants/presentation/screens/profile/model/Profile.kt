/*
 * Holds a user profile that Gson maps from snake_case JSON keys. It also builds a display name and
 * defines constants for the type field.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("first_name")
    val firstName: String = "",

    @SerializedName("last_name")
    val lastName: String = "",

    @SerializedName("profile_pic")
    val profilePic: String? = "",

    @SerializedName("type")
    val type: String = EMPTY,

    @SerializedName("phone")
    val phone: String? = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("stores")
    var stores: List<Store> = mutableListOf(),

    @SerializedName("minutesCloseStore")
    val minutesCloseStore: Int? = 0,

    @SerializedName("city_address_id")
    val cityAddressId: Long? = 0,

    @SerializedName("cooking_time_step")
    val cookingTimeStep: Int? = 5,

    val isFirstLogin :Boolean? = false,
) {
    /**
     * Joins the two parts with one space, so an empty part leaves a leading or trailing space, and
     * two empty parts give " ".
     */
    fun getName(): String = "$firstName $lastName"

    companion object{
        const val SHOPPER = "shopper"

        /**
         * Default for type. It is the literal text EMPTY, not an empty string.
         */
        const val EMPTY = "EMPTY"
    }
}
