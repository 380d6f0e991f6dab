/*
 * Mutable order and whim id pairing with an add flag; product and comment default to empty.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

class OrderWhim(
    var orderId: Long,
    var whimId: Long,
    var addWhim: Boolean,
    var product: String = "",
    var comment: String = "",
)
