/*
 * Holds an order id and a creation timestamp that Gson maps from JSON, and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same order: a
 * presence flag, an optional long, then the string.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DisableAutoTakeResponse(
  @SerializedName("order_id")
  val orderId: Long? = null,
  @SerializedName("created_at")
  var createdAt: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A presence flag precedes the nullable order id
    val orderId = this.orderId
    if (orderId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(orderId)
    }
    parcel.writeString(createdAt)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DisableAutoTakeResponse> = object : Parcelable.Creator<DisableAutoTakeResponse> {
      override fun createFromParcel(parcel: Parcel): DisableAutoTakeResponse {
        // Reads back in exactly the write order. A flag of 0 gives a null id and no long is
        // consumed, so the string still lines up. For id 42 the parcel holds 1, 42, then
        // createdAt.
        return DisableAutoTakeResponse(
          orderId = if (parcel.readInt() == 0) null else parcel.readLong(),
          createdAt = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<DisableAutoTakeResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
