/*
 * Parcelable search request serialized with Gson through field annotations. Its private fields are
 * only reachable through serialization or parcelling.
 */
package app.order.management

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderSearchRequest(
    @field:SerializedName("order_id")
    private val orderId: Long,
    @field:SerializedName("name")
    private val name: String,
    @field:SerializedName("is_product")
    private val isProduct: Boolean,
    @field:SerializedName("product_id")
    private val productId: Long,
    @field:SerializedName("topping_id")
    private val toppingId: Long?
) : Parcelable
