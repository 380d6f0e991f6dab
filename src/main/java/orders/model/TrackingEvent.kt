/*
 * Parcelable feedback event carrying an id, origin, FeedbackType, and optional message and
 * payload. writeToParcel and the creator must keep the same field order: the long id first, then
 * four strings, with the type stored by its constant name.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable

class TrackingEvent(
    val id: Long = 0L,
    val origin: String,
    val type: FeedbackType,
    val message: String? = "",
    val payload: String? = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR = TrackingEventCreator()
        const val STABLE_VERSION = 8
    }

    class TrackingEventCreator : Parcelable.Creator<TrackingEvent> {
        override fun createFromParcel(parcel: Parcel) = TrackingEvent(
            id = parcel.readLong(),
            origin = parcel.readString()!! ,
            type = FeedbackType.valueOf(parcel.readString()!!),
            message = parcel.readString() ,
            payload = parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<TrackingEvent?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(origin)
            writeString(type.name)
            writeString(message)
            writeString(payload)
        }
    }
}
