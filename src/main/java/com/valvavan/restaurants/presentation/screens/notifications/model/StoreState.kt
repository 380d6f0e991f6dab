/*
 * Store states shared by status details and per-state counts.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

enum class StoreState {
    ON_HOLD, ACTIVE, SUSPENDED, INACTIVE, UNKNOWN
}
