/*
 * Two item kinds: a plain item or a modifier group.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

/**
 * The catalog's item_type values.
 */
enum class MenuCatalogProductType {
    ITEM,
    MODIFIER_GROUP
}
