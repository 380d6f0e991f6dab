/*
 * Gson model pairing a severity label with extra minutes; both nullable, defaulting to null.
 */
package orders.model

import com.google.gson.annotations.SerializedName

data class HIGHDEMAND(@SerializedName("severity") val severity: String? = null,
                      @SerializedName("extra_minutes") val extraMinutes: Int? = null)
