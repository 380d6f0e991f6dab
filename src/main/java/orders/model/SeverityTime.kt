package orders.model

import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState

/**
 * saturationTypeState is the only field with no default and is mutable, so it must always be
 * supplied.
 */
data class SeverityTime(
    val severity: String? = null,
    val extraMinutes: Int? = null,
    val saturationState: SaturationState? = null,
    var saturationTypeState: SaturationTypeState,
    /** If is true, it can be the actual saturation of the store,
     * otherwise this saturation has only informative purposes **/
    val isActualSaturation: Boolean = false,
    val allowChangeFastOperationState: Boolean = true
)
