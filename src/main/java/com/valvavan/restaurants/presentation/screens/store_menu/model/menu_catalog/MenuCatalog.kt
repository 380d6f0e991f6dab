package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import com.google.gson.annotations.SerializedName

/**
 * A store's catalog as the mapped store-menu service returns it: items and categories keyed by
 * their id as a string, menus keyed by name ("DEFAULT").
 */
data class MenuCatalog(
    @SerializedName("items") var items: Map<String, Items> = mapOf(),
    @SerializedName("categories") var categories: Map<String, Categories> = mapOf(),
    @SerializedName("menus") var menus: Map<String, Menus> = mapOf()
)
