/*
 * Three notification kinds, carrying no serialized names of their own.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

enum class NotificationType {
    NEW_ALERT_RECIEVED, SIMPLE_ALERT, MULTIPLE_ALERTS_WAITING
}
