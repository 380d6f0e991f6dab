/*
 * Pairs an id with a unit count and a list of option ids, all nullable, for JSON and Parcel
 * transport.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ValuesIds (

	@SerializedName("id"                                    ) val id        : String?           		 = null,
	@SerializedName("units"                                 ) val units        : Int?           		 = null,
	@SerializedName("options_ids"                                 ) val optionsIds        : List<String>?           		 = null

) : Parcelable
