/*
 * Enumerates five shutdown types, one of them UNDEFINED.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

enum class ShutDownType {
    TODAY,
    SCHEDULE,
    NOT_IN_MENU,
    UNDEFINED,
    ONE_WEEK,
}
