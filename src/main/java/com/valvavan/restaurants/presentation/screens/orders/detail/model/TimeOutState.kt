/*
 * Closed set of timeout outcomes for an order, each a singleton object. Predicates let callers
 * test a state without writing a when over the subclasses. NoTimeOutState is the only non-timeout
 * case, so every other object makes isTimeOutState true.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

sealed class TimeOutState {
    object Timeout : TimeOutState()
    object TimeoutRejectionQuantity : TimeOutState()
    object TimeoutRejection : TimeOutState()
    object TimeoutRejectionToppingsRule : TimeOutState()
    object TimeoutRejectionAfterTimer : TimeOutState()
    object NoTimeOutState : TimeOutState()

    fun isNoTimeOutState(): Boolean {
        return this is TimeOutState.NoTimeOutState
    }

    fun isTimeOutState(): Boolean {
        return !isNoTimeOutState()
    }

    /**
     * Also true for plain Timeout, not only for TimeoutRejectionQuantity.
     */
    fun isTimeRejectionQuantity(): Boolean {
        return this is TimeOutState.TimeoutRejectionQuantity ||
                this is TimeOutState.Timeout
    }

    fun isTimeoutRejection(): Boolean {
        return this is TimeOutState.TimeoutRejection
    }

    fun isTimeoutRejectionToppingsRule(): Boolean {
        return this is TimeOutState.TimeoutRejectionToppingsRule
    }

    fun isTimeoutRejectionAfterTimer(): Boolean {
        return this is TimeOutState.TimeoutRejectionAfterTimer
    }
}
