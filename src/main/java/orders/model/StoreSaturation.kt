/*
 * Holds a store id, its saturation state and a date, serialized by Gson and passed through a
 * Parcel. The state is written as its enum name and rebuilt with valueOf, so the read and write
 * sides share one field order: id, state name, date.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState

/**
 * Class for provide the data info to set the Store Saturation.
 */
class StoreSaturation(
    @SerializedName("storeId")
    val storeId: Long,
    @SerializedName("saturationState")
    val saturationState: SaturationState,
    registerDate: String
) : Parcelable {

    /**
     * registerDate is a plain constructor parameter, so its value is kept in this property, which
     * Gson names "date".
     */
    @SerializedName("date")
    val date = registerDate

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(storeId)
        out.writeString(saturationState.name)
        out.writeString(date)
    }

    class StoreSaturationCreator : Parcelable.Creator<StoreSaturation> {
        override fun newArray(size: Int): Array<out StoreSaturation?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoreSaturation {
            // Both strings are asserted with !!, and valueOf throws if the name matches no
            // SaturationState constant.
            return StoreSaturation(
                storeId = parcel.readLong(),
                saturationState = SaturationState.valueOf(parcel.readString()!!),
                registerDate = parcel.readString()!!
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSaturation> = StoreSaturationCreator()
    }
}
