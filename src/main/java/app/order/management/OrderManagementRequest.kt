/*
 * Wraps an order id, partner id, store id and an optional initial OrderModification for Gson
 * serialization and Parcel transport. writeToParcel writes each value behind a 0/1 flag.
 * RequestCreator, exposed as CREATOR, reads the values back in the same order. Both sides hand the
 * nested modification to OrderModification's own writeToParcel and CREATOR.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderManagementRequest(

        @SerializedName("order_id")
        val orderId: Long? = null,

        @SerializedName("partner_id")
        private val partnerId: Long? = null,

        @SerializedName("store_id")
        private val storeId: Long? = null,

        @SerializedName("initial_modification")
        val initialModification: OrderModification? = OrderModification()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderManagementRequest> = RequestCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written after a 0/1 presence flag
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        if (partnerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(partnerId)
        }
        if (storeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(storeId)
        }
        if (initialModification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The modification's fields are written inline after the flag, with no class name. The
            // reader must therefore call OrderModification.CREATOR directly.
            initialModification.writeToParcel(dest, flags)
        }
    }

    class RequestCreator: Parcelable.Creator<OrderManagementRequest> {

        override fun createFromParcel(source: Parcel): OrderManagementRequest = source.run {

            val orderId = if (readInt() == 0) null else readLong()
            val partnerId = if (readInt() == 0) null else readLong()
            val storeId = if (readInt() == 0) null else readLong()
            // This flag is tested with != 0, which means the same as the == 0 tests above with the
            // branches swapped.
            val modification = if (readInt() != 0) OrderModification.CREATOR.createFromParcel(source) else null

            OrderManagementRequest(orderId, partnerId, storeId, modification)
        }

        override fun newArray(size: Int): Array<OrderManagementRequest?> = arrayOfNulls(size)
    }
}
