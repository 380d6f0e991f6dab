package settings

import com.google.gson.annotations.SerializedName

/**
 * One of a store's settings, such as "AUTO_ACCEPT" (value 0 is off).
 */
data class PrintOption(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: Int? = null
)
