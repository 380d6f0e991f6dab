/*
 * Describes one place parsed from JSON: its label, coordinates, optional address parts, an
 * interpolation flag, an optional time zone and categories. It flattens all of this into a Parcel
 * in a fixed field order. The nested Geometry and TimeZoneInfo write their fields inline into the
 * same parcel rather than as separate objects. The creator reads everything back in that exact
 * sequence, so any change to one side must be matched on the other.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlaceInfo(
    @SerializedName("Label") val label: String,
    @SerializedName("Geometry") val geometry: Geometry,
    @SerializedName("AddressNumber") val addressNumber: String?,
    @SerializedName("Street") val street: String?,
    @SerializedName("Neighborhood") val neighborhood: String?,
    @SerializedName("Municipality") val municipality: String?,
    @SerializedName("SubRegion") val subRegion: String?,
    @SerializedName("Region") val region: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("PostalCode") val postalCode: String?,
    @SerializedName("Interpolated") val interpolated: Boolean,
    @SerializedName("TimeZone") val timeZone: TimeZoneInfo?,
    @SerializedName("Categories") val categories: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Geometry is written inline with no presence marker, so it must be non-null here; its
        // count-prefixed doubles sit between the label and the address strings.
        geometry.writeToParcel(parcel, flags)
        parcel.writeString(addressNumber)
        parcel.writeString(street)
        parcel.writeString(neighborhood)
        parcel.writeString(municipality)
        parcel.writeString(subRegion)
        parcel.writeString(region)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (interpolated) 1 else 0)
        // A 1 or 0 marker comes first so the reader knows whether TimeZoneInfo fields follow; a
        // null time zone writes only the 0.
        timeZone?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(categories)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceInfo> = object : Parcelable.Creator<PlaceInfo> {
            override fun createFromParcel(parcel: Parcel) = PlaceInfo(
                parcel.readString()!!,
                Geometry.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TimeZoneInfo.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()
            )
            override fun newArray(size: Int): Array<PlaceInfo?> = arrayOfNulls(size)
        }
    }
}
