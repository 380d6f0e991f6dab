/*
 * Holds a store's id, status, address, coordinates, name and enabled flag as mapped by Gson. It
 * parcels them in one fixed order that writeToParcel and StoreResponseCreator must share.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CargoStoreResponse(
  @SerializedName("store_id") val storeId: Long,
  @SerializedName("status") val status: String,
  @SerializedName("address") val address: String,
  @SerializedName("lat") val lat: Double,
  @SerializedName("lng") val lng: Double,
  @SerializedName("name") val name: String,
  @SerializedName("is_enabled") val isEnabled: Boolean
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CargoStoreResponse> = StoreResponseCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(this.storeId)
    out.writeString(this.status)
    out.writeString(this.address)
    out.writeDouble(this.lat)
    out.writeDouble(this.lng)
    out.writeString(this.name)
    // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
    // non-zero value as true.
    out.writeInt(if (this.isEnabled) 1 else 0)
  }

  class StoreResponseCreator : Parcelable.Creator<CargoStoreResponse> {
    override fun createFromParcel(parcel: Parcel): CargoStoreResponse {
      // Every string read uses !!, so a null string in the parcel throws.
      return CargoStoreResponse(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CargoStoreResponse?> {
      return arrayOfNulls<CargoStoreResponse>(size)
    }
  }
}
