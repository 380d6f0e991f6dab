/*
 * Carries the edit between screens as a Parcelable and to the server as Gson fields. writeToParcel
 * and createFromParcel must keep the same field order, because the parcel stores values without
 * names.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The partner's edit of an order: its products and the toppings to replace, in the given state.
 */
data class OrderModification(
    @SerializedName("order_id") val orderId: Long? = null,
    @SerializedName("partner_id") val partnerId: Long? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("products") val products: List<OrderManagementProductRequest> = ArrayList(),
    @SerializedName("toppings") val toppings: List<ToppingRequest> = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id as null, which a plain writeLong could not do.
        dest.writeValue(orderId)
        dest.writeValue(partnerId)
        // The state string may be null; writeString and readString carry the null through.
        dest.writeString(state)
        dest.writeTypedList(products)
        dest.writeTypedList(toppings)
    }

    companion object CREATOR : Parcelable.Creator<OrderModification> {
        /**
         * Reads the values back in the order they were written; a null list from the parcel
         * becomes an empty list.
         */
        override fun createFromParcel(source: Parcel) = OrderModification(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.createTypedArrayList(OrderManagementProductRequest.CREATOR).orEmpty(),
            source.createTypedArrayList(ToppingRequest.CREATOR).orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderModification>(size)
    }
}
