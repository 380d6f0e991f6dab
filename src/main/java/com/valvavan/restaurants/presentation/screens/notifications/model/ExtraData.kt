/*
 * Holds extra alert data: an alert id, a comment summary and a list of Comment records. It parcels
 * the comments inline as a count followed by each record, not as nested Parcelables.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraData(
    @SerializedName("alert_id") val alertId: String = "",
    @SerializedName("comment_summary") val comment_summary: String = "",
    @SerializedName("comments") val comments: List<Comment> = listOf()
) : Parcelable {

    /**
     * Each comment is written with Comment.writeToParcel directly, so no class name is stored. The
     * reader must rebuild comments with Comment.createFromParcel in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertId)
        parcel.writeString(comment_summary)
        comments.size.let {
            parcel.writeInt(it)
            comments.forEach { comment ->
                comment.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraData> {
        override fun createFromParcel(parcel: Parcel): ExtraData {
            return ExtraData(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Comment>().apply {
                    // The count comes first and drives the loop; for example, two comments are
                    // stored as the int 2 followed by two comment records, and a count of 0 gives
                    // an empty list.
                    parcel.readInt().also { size ->
                        for (n in 0 until size) {
                            add(Comment.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
