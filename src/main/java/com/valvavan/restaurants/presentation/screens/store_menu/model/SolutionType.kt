/*
 * Fixed set of four solution kinds, with no fields or methods.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

enum class SolutionType {
    COOKING_ADJUSTED,
    STOCK_UPDATED,
    PACKAGING_IMPROVED,
    OTHER
}
