/*
 * Holds one past order as Gson reads it from JSON: id, state, incident flag, storekeeper, price,
 * creation time and delivery method. It also moves through a Parcel. Nullable id and incident are
 * written behind an int marker (0 for null, 1 for present), and CREATOR reads the same markers in
 * the same order, so both sides must change together. The storekeeper profile is nested by
 * delegating to UserProfile's own parcel code.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderHistory (
    @field:SerializedName("id")
    val id: Long? = 0,
    @field:SerializedName("state")
    val state: String? = "finished",
    @field:SerializedName("incident")
    val incident: Boolean? = false,
    @field:SerializedName("storekeeper")
    val deliveryBoy: UserProfile? = UserProfile(),
    @field:SerializedName("total_real_price")
    val totalRealPrice: String? = "",
    @field:SerializedName("created_at")
    val createdAt: String? = "",
    @field:SerializedName("delivery_method")
    val deliveryMethod: String? = ""
) : Parcelable {

    /**
     * Example: id 42 and incident true write 1, 42, then the state string, then 1, 1. A null
     * incident writes only 0, and the reader then skips the value int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(state)
        if (incident == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (incident) 1 else 0)
        }
        if (deliveryBoy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The profile's fields follow in the same parcel, so createFromParcel must call
            // UserProfile.CREATOR at exactly this point.
            deliveryBoy.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalRealPrice)
        parcel.writeString(createdAt)
        parcel.writeString(deliveryMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistory> =
            object : Parcelable.Creator<OrderHistory> {
                // Constructor arguments are evaluated left to right, matching the write order.
                // Each readInt() == 0 check consumes the marker before the value itself is read.
                override fun createFromParcel(source: Parcel): OrderHistory {
                    return OrderHistory(
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() != 0) UserProfile.CREATOR.createFromParcel(source) else null,
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<OrderHistory?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
