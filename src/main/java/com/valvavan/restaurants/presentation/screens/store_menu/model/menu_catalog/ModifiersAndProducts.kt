package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

/**
 * The products and the modifier groups of one menu section.
 */
data class ModifiersAndProducts(
    val products: List<Items> = listOf(),
    val modifiers: List<Items> = listOf()
)
