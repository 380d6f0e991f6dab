/*
 * Parcelable order snapshot parsed by Gson, holding state, creation time, products, toppings and
 * two management timestamps. writeToParcel writes the strings directly and each list as a size
 * followed by its elements. The creator reads the same sequence positionally, so field order must
 * stay aligned between the two.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import app.order.management.ToppingResponse
import com.google.gson.annotations.SerializedName

class OrderSummary(
    @SerializedName("state") val state: String? = "",
    @SerializedName("createdAt") val createdAt: String? = "",
    @SerializedName("products") val products: List<Product2> = listOf(Product2()),
    @SerializedName("toppings") val toppings : List<ToppingResponse> = emptyList(),
    @SerializedName("timeStartManagementState") val timeStartManagementState: String? = null,
    @SerializedName("timeStartProductionStarted") val timeStartProductionStarted: String? = null,
): Parcelable {
    companion object {
        @JvmField val CREATOR = OrderSummaryCreator()
        const val STABLE_VERSION = 8
    }

    class OrderSummaryCreator : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel) = OrderSummary(
            parcel.readString(),
            parcel.readString(),
            (0 until parcel.readInt()).map { Product2.CREATOR.createFromParcel(parcel) },
            (0 until parcel.readInt()).map { ToppingResponse.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<OrderSummary?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(state)
            writeString(createdAt)
            writeInt(products.size)
            products.forEach { it.writeToParcel(this, flags) }
            writeInt(toppings.size)
            toppings.forEach { it.writeToParcel(this, flags) }
            writeString(timeStartManagementState)
            writeString(timeStartProductionStarted)
        }
    }
}
