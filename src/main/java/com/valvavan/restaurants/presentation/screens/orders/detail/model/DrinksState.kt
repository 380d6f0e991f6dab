/*
 * Three drink states: inactive, active and selected.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

enum class DrinksState{
    INACTIVE,
    ACTIVE,
    SELECTED
}
