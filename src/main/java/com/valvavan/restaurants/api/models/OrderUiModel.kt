/*
 * Represents the UI state of an order request: the loaded orders, a progress flag, or the
 * failure's throwable.
 */
package com.valvavan.restaurants.api.models

import orders.model.Order2

sealed class OrderUiModel{
    class Success(val orders: List<Order2>) : OrderUiModel()
    class InProgress(val inProgress: Boolean = false) : OrderUiModel()
    class Fail(val throwable: Throwable) : OrderUiModel()
}
