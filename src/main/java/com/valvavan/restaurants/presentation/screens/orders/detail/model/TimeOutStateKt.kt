/*
 * Maps a string key to a TimeOutState; JvmName fixes the class name Java callers see for this
 * top-level function.
 */
@file:JvmName("TimeOutStateKt")

package com.valvavan.restaurants.presentation.screens.orders.detail.model

fun getTimeOutState(timeOutStateKey: String?): TimeOutState {
    // Matching is exact and case-sensitive; null or any unlisted string yields NoTimeOutState.
    return when (timeOutStateKey) {
        "timeout" -> TimeOutState.Timeout
        "timeout_rejection_quantity" -> TimeOutState.TimeoutRejectionQuantity
        "timeout_rejection_toppings_rule" -> TimeOutState.TimeoutRejectionToppingsRule
        "timeout_rejection" -> TimeOutState.TimeoutRejection
        else -> TimeOutState.NoTimeOutState
    }
}
