/*
 * Carries suspension state for a menu entry: an until string, a reason, a list of Overrides and an
 * optional availability flag. Gson parses it and it is passed as a Parcel. writeToParcel and
 * createFromParcel share one field order: the two strings first, then the counted list, then the
 * flag.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuspensionInfo(
    @SerializedName("suspend_until")
    var suspendUntil: String? = null,
    @SerializedName("suspend_reason")
    var suspendReason: String? = null,
    @SerializedName("overrides")
    var overrides: ArrayList<Overrides> = arrayListOf(),
    @SerializedName("is_available")
    var isAvailable: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuspensionInfo> {
            override fun createFromParcel(parcel: Parcel): SuspensionInfo {
                return SuspensionInfo(
                    suspendUntil = parcel.readString(),
                    suspendReason = parcel.readString(),
                    overrides = ArrayList<Overrides>().apply { repeat(parcel.readInt()) { add(Overrides.CREATOR.createFromParcel(parcel)) } },
                    isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SuspensionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suspendUntil)
        dest.writeString(suspendReason)
        // The count comes before the elements so that the reader knows how many Overrides to
        // create.
        dest.writeInt(overrides.size)
        overrides.forEach { it.writeToParcel(dest, flags) }
        isAvailable?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }
}
