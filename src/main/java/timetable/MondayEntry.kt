/*
 * Holds one Monday timetable row that Gson fills from JSON keys and that can also travel through
 * an Android Parcel, so writeToParcel and createFromParcel must keep the same field order.
 */
package timetable

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MondayEntry(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("starts_time")
    val startsTime: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("ends_time")
    val endsTime: String? = null
) : Parcelable {

    /**
     * Writes a 1 then the id, or a lone 0 when id is null, so the reader knows whether a second
     * int follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // The five strings follow in declaration order, and createFromParcel reads them back by
        // position in this order.
        out.writeString(day)
        out.writeString(type)
        out.writeString(startsTime)
        out.writeString(startTime)
        out.writeString(endsTime)
    }

    override fun describeContents():Int = 0

    override fun toString(): String =
        "Mon(id=$id, day=$day, type=$type, startsTime=$startsTime, startTime=$startTime, endsTime=$endsTime)"

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MondayEntry> {

        override fun createFromParcel(`in`:Parcel): MondayEntry {
            var id: Int? = null
            // A nonzero flag, such as the 1 written for id 7, means the next int is the id.
            if(`in`.readInt()!=0) {
                id = `in`.readInt()
            }

            return MondayEntry(
                id,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size:Int): Array<MondayEntry?> {
            return arrayOfNulls(size)
        }
    }
}
