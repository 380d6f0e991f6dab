/*
 * Request body that Gson serializes to turn fast operation on or off for a store, with a ttl.
 */
package orders.model

import com.google.gson.annotations.SerializedName

data class SetFastOperationRequest(
    @SerializedName("store_id")
    val storeId: Int?,
    @SerializedName("enable_fast_operation")
    val enableFastOperation:Boolean,
    @SerializedName("ttl")
    val ttl:Int
)
