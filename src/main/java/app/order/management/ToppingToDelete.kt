/*
 * Parcelable record of a topping to remove from an ordered product.
 */
package app.order.management

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToppingToDelete(
    val productId: Long,
    val orderProductId: Long,
    val toppingId: Int,
    val name: String
) : Parcelable
