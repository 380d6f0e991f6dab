/*
 * Parcelable order change request that Gson maps to snake_case JSON keys. IDs and state may be
 * null, and both lists default to empty.
 */
package app.order.management

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InitialModification(
    @SerializedName("order_id") var orderId: Long? = null,
    @SerializedName("partner_id") var partnerId: Long? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("products") var products: List<OrderManagementProductRequest> = ArrayList(),
    @SerializedName("toppings") var toppings: List<ToppingRequest> = ArrayList()

) : Parcelable
