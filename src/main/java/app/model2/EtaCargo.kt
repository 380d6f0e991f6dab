/*
 * Holds an optional lower int bound and an optional upper int bound, mapped by Gson and parcelled
 * with a presence flag before each value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EtaCargo(
    @SerializedName("lower") val lower: Int? = null,
    @SerializedName("upper") val upper: Int? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EtaCargo> = EtaCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A null bound writes only 0, while a value such as 5 writes 1 and then 5, so an EtaCargo with
    // both bounds null takes two ints.
    this.lower.also {
      if (it == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(it)
      }
    }
    this.upper.also {
      if (it == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(it)
      }
    }
  }

  class EtaCreator : Parcelable.Creator<EtaCargo> {
    /**
     * Each bound reads its flag first and only then its value, matching the order used by
     * writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) =
        EtaCargo(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

    override fun newArray(size: Int) = arrayOfNulls<EtaCargo>(size)
  }
}
