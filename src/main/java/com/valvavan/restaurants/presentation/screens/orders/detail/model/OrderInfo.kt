/*
 * Mutable per-order flags (notified, printed, chat, editing) plus selected sold-out product ids
 * and an edition type. All default to false, zero or empty.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

class OrderInfo(
    var id: Long = 0L,
    var notified: Boolean = false,
    var printed: Boolean = false,
    var hasChat: Boolean = false,
    var isEditing: Boolean = false,
    var soldOutProductsSelected: List<Long> = emptyList(),
    var editionType: Int = 0
)
