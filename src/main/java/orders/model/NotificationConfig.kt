/*
 * Parcelable configuration for a permission notification: title, body, button and success texts,
 * the PermissionType it targets, and a mutable enabled flag. writeToParcel writes the four
 * strings, then the type name, then the flag as an int, and the creator reads them back in exactly
 * that order.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable

class NotificationConfig(
    val notificationTitle: String = "",
    val notificationContent: String = "",
    val actionButtonText: String = "",
    val sucessText: String = "",
    val configNotificationType: PermissionType,
    var enabled : Boolean = false
):Parcelable {

    companion object {
        @JvmField val CREATOR = NotificationConfigCreator()
        const val STABLE_VERSION = 8
    }

    class NotificationConfigCreator : Parcelable.Creator<NotificationConfig> {
        /**
         * The string assertions hold because the constructor types these fields as non-null; the
         * type is rebuilt with valueOf, which throws IllegalArgumentException if the name matches
         * no constant.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationConfig(
            notificationTitle = parcel.readString()!! ,
            notificationContent = parcel.readString()!! ,
            actionButtonText = parcel.readString()!! ,
            sucessText = parcel.readString()!! ,
            configNotificationType = PermissionType.valueOf(parcel.readString()!!),
            enabled = parcel.readInt() !=0
        )
        override fun newArray(size: Int) = arrayOfNulls<NotificationConfig?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(notificationTitle)
            writeString(notificationContent)
            writeString(actionButtonText)
            writeString(sucessText)
            writeString(configNotificationType.name)
            // Booleans travel as ints: 1 for true, 0 for false; the reader treats any nonzero
            // value as true.
            writeInt(if(enabled) 1 else 0)
        }
    }

}
