/*
 * Describes a user shown as courier or storekeeper: id, phone, first name, picture and visibility,
 * with Gson names and parcel support. The nested Creator and writeToParcel share one format: an
 * int 0 for a null id or visible, otherwise 1 followed by the value. The static CREATOR is a
 * single Creator instance, and OrderHistory calls it directly to read a nested profile.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserProfile (@SerializedName("id")
                   val id: Long? = null,
                   @SerializedName("phone")
                   val phone: String? = null,
                   @SerializedName("first_name")
                   val firstName: String? = null,
                   @SerializedName("profile_pic")
                   val profilePic: String? = null,
                   @SerializedName("visible")
                   val visible: Boolean? = null)
    : Parcelable {

  class Creator : Parcelable.Creator<UserProfile> {

    /**
     * Reads in write order. A null string written with writeString comes back as null from
     * readString.
     */
    override fun createFromParcel(source: Parcel): UserProfile {
      return UserProfile(
              if (source.readInt() == 0) null else source.readLong(),
              source.readString(),
              source.readString(),
              source.readString(),
              if (source.readInt() == 0) null else source.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<UserProfile?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(id)
    }
    dest.writeString(phone)
    dest.writeString(firstName)
    dest.writeString(profilePic)
    // visible is stored as 1 or 0 after the marker, so false writes 1, 0 and reads back as false,
    // not null.
    if (visible == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (visible) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserProfile> = Creator()
  }

}

/**
 * A courier object with no id stands for no courier assigned.
 */
fun UserProfile.isEmpty(): Boolean = id == null
