/*
 * Holds alert and non-alert notification counts alongside the lists of those notifications.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

data class MozartBadgeCountData(
    val alertCount: Int,
    val nonAlertCount: Int,
    val alertsList: List<Notification>,
    val nonAlertsList: List<Notification>
)
