/*
 * Holds geo-queue display flags plus a LoadState that grades cooking and waiting times against
 * fixed thresholds.
 */
package app.orderui

import orders.model.LoadState

data class GeoQueuesUIModel(
    val showColoredCookingTime: Boolean = false,
    val showGeoQueueRTWaiting: Boolean = false,
    val timeState: LoadState = LoadState.Success
) {
    fun withResolvedTimeState(cookingTime: Long, waitingTime: Long): GeoQueuesUIModel {
        return copy(timeState = resolveTimeState(cookingTime, waitingTime))
    }

    /**
     * Zero cooking time gives Error whatever the waiting time; otherwise a waiting time of 180
     * gives Error, 240 gives Empty and 300 gives Loading.
     */
    fun resolveTimeState(cookingTime: Long, waitingTime: Long): LoadState {
        if (cookingTime == 0L) return LoadState.Error

        return when {
            waitingTime <= 180L -> LoadState.Error
            waitingTime in 181..299 -> LoadState.Empty
            else -> LoadState.Loading
        }
    }
}
