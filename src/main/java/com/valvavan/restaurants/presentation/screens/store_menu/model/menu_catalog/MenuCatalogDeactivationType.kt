/*
 * Deactivation targets, from a whole category down to a single modifier option.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

/**
 * What a deactivation in the catalog applies to.
 */
enum class MenuCatalogDeactivationType {
    CATEGORY,
    CATEGORY_PRODUCT,
    PRODUCT_MODIFIER,
    PRODUCT_MODIFIER_OPTION
}
