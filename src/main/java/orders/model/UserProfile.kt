/*
 * Parcelable user profile from Gson with a nullable id plus name and picture strings. The id is
 * written behind a presence flag because Parcel.writeLong takes only a primitive long. The creator
 * mirrors that order before reading the three strings.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserProfile(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("profile_pic") val profilePic: String? = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR = UserProfileCreator()
        const val STABLE_VERSION = 8
    }
    class UserProfileCreator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel) = UserProfile(
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<UserProfile?>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            id?.let{
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(firstName)
            writeString(lastName)
            writeString(profilePic)
        }
    }
}
