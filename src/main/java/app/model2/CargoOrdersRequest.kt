/*
 * Gson request body that sends store ids under store_ids, and is empty by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CargoOrdersRequest(
  @SerializedName("store_ids") var storeIds: ArrayList<Long> = ArrayList()
)
