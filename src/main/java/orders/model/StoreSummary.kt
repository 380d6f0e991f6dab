/*
 * Parcelable per-store count of products and toppings, nested inside DisabledProductsResponse
 * parcels. writeToParcel writes id, name, products and toppings in that order, and the creator
 * reads them in the same order with no length prefix. Any field change therefore shifts every item
 * the parent list reads after it.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreSummary(@SerializedName("storeId") val storeId: Int,
                        @SerializedName("storeName") val storeName: String,
                        @SerializedName("products") val products: Int,
                        @SerializedName("toppings") val toppings : Int): Parcelable {

    companion object {
        @JvmField val CREATOR = StoreSummaryCreator()
        const val STABLE_VERSION = 8
    }

    class StoreSummaryCreator : Parcelable.Creator<StoreSummary> {
        override fun createFromParcel(parcel: Parcel) = StoreSummary(
            storeId = parcel.readInt(),
            storeName = parcel.readString()!!,
            products = parcel.readInt(),
            toppings = parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<StoreSummary?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(storeId)
            writeString(storeName)
            writeInt(products)
            writeInt(toppings)
        }
    }

}
