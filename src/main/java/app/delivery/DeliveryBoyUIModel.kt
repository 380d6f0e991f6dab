/*
 * Holds two layout flags; by default only the normal layout shows.
 */
package app.delivery

data class DeliveryBoyUIModel(
    val showFindingRTGeoQueueLayout: Boolean = false,
    val showFindingRTNormalLayout: Boolean = true,
)
