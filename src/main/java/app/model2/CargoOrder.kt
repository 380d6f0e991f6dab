/*
 * A mutable order record whose fields are mostly nullable, mapped by Gson to snake_case keys and
 * parcelled field by field. The nullable Long fields get a 0/1 presence flag before the value,
 * because writeLong cannot take null. Strings carry null through writeString directly.
 * writeToParcel and OrderCreator must keep the same field order and the same flag scheme.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CargoOrder(
    @SerializedName("tracking_link") var trackingLink: String? = null,
    @SerializedName("store_id") var storeId: Long? = null,
    @SerializedName("store_name") var storeName: String? = null,
    @SerializedName("status") var status: String = "",
    @SerializedName("valvavan_order_id") var valvavanOrderId: Long? = null,
    @SerializedName("client_phone") var clientPhone: String? = null,
    @SerializedName("client_name") var clientName: String? = null,
    @SerializedName("client_address_complement") var clientAddressComplement: String? = null,
    @SerializedName("client_address") var clientAddress: String? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CargoOrder> = OrderCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.trackingLink)
    // For example, a storeId of 42 writes 1 and then 42, while null writes only 0, so the reader
    // must check the flag before reading a long.
    this.storeId.also {
      if (it == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeLong(it)
      }
    }
    out.writeString(this.storeName)
    out.writeString(this.status)
    this.valvavanOrderId.also {
      if (it == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeLong(it)
      }
    }
    out.writeString(this.clientPhone)
    out.writeString(this.clientName)
    out.writeString(this.clientAddressComplement)
    out.writeString(this.clientAddress)
  }

  class OrderCreator : Parcelable.Creator<CargoOrder> {
    /**
     * Each Long reads its flag before its value. status is non-null, so its read uses !! and
     * throws if the parcel holds null there.
     */
    override fun createFromParcel(parcel: Parcel) =
        CargoOrder(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int) = arrayOfNulls<CargoOrder>(size)
  }
}
