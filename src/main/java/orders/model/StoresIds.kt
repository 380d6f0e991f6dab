/*
 * Gson request body sending store ids under the store_ids key.
 */
package orders.model

import com.google.gson.annotations.SerializedName

data class StoresIds(@SerializedName("store_ids") private val storesId: List<Long>? = null)
