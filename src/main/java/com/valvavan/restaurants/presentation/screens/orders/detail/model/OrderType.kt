/*
 * Enumerates the three order kinds; ordinal values follow the declaration order.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

enum class OrderType {
    COMMON_ORDER,
    NEW_MENU,
    ORDER_MANAGEMENT,
}
