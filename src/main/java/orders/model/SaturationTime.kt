package orders.model

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState

/**
 * Saturation Time Class to manage the different option of the switcher
 */
data class SaturationTime(
    @SerializedName("title")
    val title: String?,
    @SerializedName("saturationState")
    val saturationState: SaturationState = SaturationState.NONE,
    @SerializedName("timeInMinutes")
    val timeInMinutes: Int = 0
)
