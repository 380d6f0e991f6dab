/*
 * Gson response body pairing a store id with its fast-operation eligibility flag.
 */
package orders.model

import com.google.gson.annotations.SerializedName

data class FastOperationElegibilityResponse(
    @SerializedName("store_id") val storeId: Int? = null,
    @SerializedName("is_eligible_for_fast_operation") val isEligibleForFastOperation: Boolean = false
)
