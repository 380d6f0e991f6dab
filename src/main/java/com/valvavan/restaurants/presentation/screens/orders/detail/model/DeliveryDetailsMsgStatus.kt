/*
 * Two-state sealed status, so a when over it needs no else branch.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

sealed class DeliveryDetailsMsgStatus {
    object RTWaiting : DeliveryDetailsMsgStatus()
    object RTNotWaiting : DeliveryDetailsMsgStatus()
}
