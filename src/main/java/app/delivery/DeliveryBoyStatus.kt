/*
 * Closed set of two singleton states: Active and Idle.
 */
package app.delivery

sealed class DeliveryBoyStatus {
    object Active: DeliveryBoyStatus()
    object Idle: DeliveryBoyStatus()
}
