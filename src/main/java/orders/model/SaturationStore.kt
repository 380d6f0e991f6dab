package orders.model

import com.google.gson.annotations.SerializedName

/**
 * Class for provide info when call the service to set the saturation to the store
 */
data class SaturationStore(
    @SerializedName("stores")
    var stores: ArrayList<Stores> = arrayListOf(),
    @SerializedName("severity_times")
    var severityTimes: SeverityTimes? = SeverityTimes(),
    @SerializedName("is_from_occ_process")
    val isFromOccProcess: Boolean = false
)
