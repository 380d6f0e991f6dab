/*
 * Display data for a new order: its id as text plus two visibility flags.
 */
package app.orderui

data class NewOrderUIModel(
    val orderId: String,
    val showTurboTag: Boolean,
    val showMultiOrderPill: Boolean
)
