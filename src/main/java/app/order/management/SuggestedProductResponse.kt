/*
 * Gson-mapped data class holding one suggested product record. Each property is filled from the
 * JSON key named in its @SerializedName. A key missing from the payload leaves the default, which
 * is null for scalars and an empty list for schedules and topping_list. Most fields are private,
 * so outside code can read only name, description, image, index, hasToppings, price, productId and
 * quantity.
 */
package app.order.management

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use.
 */
data class SuggestedProductResponse(
    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("index")
    val index: Int? = null,

    @SerializedName("has_toppings")
    val hasToppings: Boolean? = null,

    @SerializedName("is_available")
    private val isAvailable: Boolean? = null,

    @SerializedName("corridor_id")
    private val corridorId: Int? = null,

    @SerializedName("corridor_name")
    private val corridorName: String? = null,

    @SerializedName("corridor_index")
    private val corridorIndex: Int? = null,

    @SerializedName("real_price")
    private val realPrice: Double? = null,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("schedules")
    private val schedules: ArrayList<Any> = ArrayList(),

    @SerializedName("store_id")
    private val storeId: Int? = null,

    @SerializedName("product_id")
    val productId: Int? = null,

    @SerializedName("store_name")
    private val storeName: String? = null,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("topping_list")
    private val toppingList: ArrayList<String> = ArrayList(),

    @SerializedName("have_discount")
    private val haveDiscount: Boolean? = null,

    @SerializedName("in_schedule")
    private val inSchedule: Boolean? = null
)
