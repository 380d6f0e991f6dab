/*
 * Closed set of turbo tag color states, picked by TurboUIModel from elapsed minutes.
 */
package app.orderui

sealed class TurboColorState{
    object NormalColorState: TurboColorState()
    object WarningColorState: TurboColorState()
    object ColoredColorState: TurboColorState()
    object ExpiredColorState:TurboColorState()
    object OffColorState:TurboColorState()
}
