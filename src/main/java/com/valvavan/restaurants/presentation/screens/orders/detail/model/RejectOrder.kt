/*
 * Plain holder of the ids and flags needed to reject an order.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

class RejectOrder(
    val orderId: Long,
    val storeId: Long,
    val isMarketplace: Boolean,
    val hasCookingTime: Boolean
)
