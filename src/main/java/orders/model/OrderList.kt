/*
 * Gson target for a response holding a list of Order2 and a zone id, read through getters, with
 * both null when the key is absent.
 */
package orders.model

import com.google.gson.annotations.SerializedName

class OrderList {
    @SerializedName("orders")
    private var orders: List<Order2>? = null

    @SerializedName("zone_id")
    private var zoneId: String? = null

    fun getOrders(): List<Order2>? = orders

    fun getZoneId(): String? = zoneId
}
