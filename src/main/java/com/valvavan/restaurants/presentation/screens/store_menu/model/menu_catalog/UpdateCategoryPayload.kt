/*
 * Gson-mapped category record that nests its item payloads, menus and schedules. It is not
 * Parcelable, unlike its item type.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class UpdateCategoryPayload(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("store_id")
    var storeId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("last_updated")
    var lastUpdated: String? = null,
    @SerializedName("items")
    var items: ArrayList<UpdateCategoryItemsPayload> = arrayListOf(),
    @SerializedName("menus")
    var menus: ArrayList<Menus> = arrayListOf(),
    @SerializedName("schedules")
    var schedules: ArrayList<Schedules> = arrayListOf()
)
