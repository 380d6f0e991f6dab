/*
 * Holds the turbo tag flag and creation time, and grades the tag color by the minutes elapsed
 * since creation, read from the device clock on each call.
 */
package app.orderui

import java.util.Date

data class TurboUIModel(
    val showTurboTag: Boolean = false,
    val createdAt: Date,
    val turboColorState:TurboColorState = TurboColorState.OffColorState
) {
    fun withResolvedColorState(showExpired: Boolean): TurboUIModel {
        return copy(turboColorState = resolveColorState(showExpired))
    }

    fun resolveColorState(showExpired: Boolean): TurboColorState {
        if (!showTurboTag) return TurboColorState.OffColorState

        // Integer division floors to whole minutes, so 5 min 59 s counts as 5.
        val elapsedMinutes = (Date().time - createdAt.time) / 60000

        return when {
            // Branches are checked in order: minute 6 matches both ranges and gives Colored, and
            // past 8 minutes without showExpired falls through to Normal.
            elapsedMinutes in 6..8 -> TurboColorState.ColoredColorState
            elapsedMinutes in 3..6 -> TurboColorState.WarningColorState
            elapsedMinutes > 8 && showExpired -> TurboColorState.ExpiredColorState
            else -> TurboColorState.NormalColorState
        }
    }
}
