/*
 * Parcelable wrapper for a list of StoreSummary entries read from the disabledProducts key.
 * writeToParcel emits a presence flag, then a count, then each summary in turn. The creator reads
 * the same sequence, so both sides must change together.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DisabledProductsResponse(
    @SerializedName("disabledProducts") val disabledProducts: List<StoreSummary>? = emptyList(),
) : Parcelable {

    companion object {
        @JvmField val CREATOR = DisabledProductsResponseCreator()
        const val STABLE_VERSION = 8
    }

    class DisabledProductsResponseCreator : Parcelable.Creator<DisabledProductsResponse> {
        override fun createFromParcel(parcel: Parcel) = DisabledProductsResponse(
            if(parcel.readInt() == 0) null else (0 until parcel.readInt()).map { StoreSummary.CREATOR.createFromParcel(parcel) },
        )
        override fun newArray(size: Int) = arrayOfNulls<DisabledProductsResponse?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            disabledProducts?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { summary -> summary.writeToParcel(this, flags) }
            }?: writeInt(0)
        }
    }

}
