/*
 * Pairs an order's inbox data with its notification count and a timestamp.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrderLiveData

data class Conversation(
    val orderLiveData: OrderLiveData,
    val notificationCount: Int,
    val timestamp: Long
)
