/*
 * Wraps the single PlaceInfo found under the "Place" JSON key and parcels it by handing the work
 * entirely to PlaceInfo. The parcel therefore carries no header or marker of its own.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlaceDetailResponse(
    @SerializedName("Place") val place: PlaceInfo // << tek nesne
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        place.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceDetailResponse> {
            override fun createFromParcel(parcel: Parcel): PlaceDetailResponse {
                // The read must mirror writeToParcel, which writes only the PlaceInfo fields, so
                // the PlaceInfo creator consumes the whole payload.
                return PlaceDetailResponse(PlaceInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PlaceDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
