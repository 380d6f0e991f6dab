/*
 * Three deactivation modes: NONE, plus one per menu catalog kind.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

enum class StoreMenuDeactivationType {
    NONE,
    NEW_MENU_CATALOG,
    OLD_MENU_CATALOG
}
