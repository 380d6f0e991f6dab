/*
 * Holds a coordinate list parsed by Gson and moves it between Android components as a Parcel. The
 * element count is written first, so the reader knows how many doubles follow.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("Point") val point: List<Double>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only the count 0, and the reader then builds an empty list.
        parcel.writeInt(point.size)
        point.forEach { parcel.writeDouble(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Geometry> {
            override fun createFromParcel(parcel: Parcel): Geometry {
                val length = parcel.readInt()
                // Reads exactly length doubles in write order; for example, a count of 2 reads two
                // values.
                return Geometry(point = MutableList(length) { parcel.readDouble() })
            }

            override fun newArray(size: Int): Array<Geometry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
