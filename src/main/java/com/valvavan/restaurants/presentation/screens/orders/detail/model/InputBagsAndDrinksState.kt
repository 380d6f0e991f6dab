/*
 * A closed set of singleton states: hidden, saving, complete, error and required. A when over them
 * needs no else branch.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

sealed class InputBagsAndDrinksState {
    object Hide : InputBagsAndDrinksState()
    object Saving : InputBagsAndDrinksState()
    object Complete : InputBagsAndDrinksState()
    object Error : InputBagsAndDrinksState()
    object Required : InputBagsAndDrinksState()
}
