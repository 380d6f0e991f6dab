package orders.model

import com.google.gson.annotations.SerializedName

/**
 * Saturation times for each demand level
 */
data class SeverityTimes(
    @SerializedName("REGULAR_DEMAND")
    var REGULARDEMAND: RegularDemand? = RegularDemand(),
    @SerializedName("LOW_DEMAND")
    var LOWDEMAND: LowDemand? = LowDemand(),
    @SerializedName("HIGH_DEMAND")
    var HIGHDEMAND: HIGHDEMAND? = HIGHDEMAND(),
    @SerializedName("SUPER_HIGH_DEMAND")
    var SUPERHIGHDEMAND: SuperHighDemand? = SuperHighDemand()
)
