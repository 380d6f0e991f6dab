/*
 * Saturation and demand levels a store can report, read by Gson from saturation_state.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

enum class SaturationState {
    NONE,
    DEACTIVATED,
    HIDDEN,
    REGULAR_DEMAND,
    LOW_DEMAND,
    HIGH_DEMAND,
    SUPER_HIGH_DEMAND,
    FAST_OPERATION,
    SATURATED_ZONE,
    NORMAL_OPERATION
}
