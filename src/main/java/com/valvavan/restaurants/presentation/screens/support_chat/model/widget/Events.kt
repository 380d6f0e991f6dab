/*
 * Carries two optional strings and an optional list of strings, mapped from JSON by Gson and moved
 * between Android components as a Parcelable. The field order in writeToParcel and
 * createFromParcel must match, because other widget classes embed it by calling its CREATOR and
 * writeToParcel directly.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Events(

    @SerializedName("actionResponse") val actionResponse: String? = null,

    @SerializedName("chatAction") val chatAction: String? = null,

    @SerializedName("actions") val actions: List<String>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Events> = object : Parcelable.Creator<Events> {

            // createStringArrayList reads what writeStringList wrote, so a null actions list comes
            // back as null and an empty one as an empty list.
            override fun createFromParcel(`in`: Parcel): Events {

                return Events(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Events?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionResponse)
        dest.writeString(chatAction)
        dest.writeStringList(actions)
    }
}
