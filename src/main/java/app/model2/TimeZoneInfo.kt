/*
 * Holds a time zone name and an optional offset from JSON and parcels them. The nullable offset is
 * encoded as a marker int, followed by the value only when it is present.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeZoneInfo(
    @SerializedName("Name") val name: String?,
    @SerializedName("Offset") val offset: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A missing offset writes just 0, and offset 3 writes 1 then 3; the reader checks the
        // marker before reading the second int.
        if (offset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZoneInfo> = object : Parcelable.Creator<TimeZoneInfo> {
            override fun createFromParcel(parcel: Parcel) = TimeZoneInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int): Array<TimeZoneInfo?> = arrayOfNulls(size)
        }
    }
}
