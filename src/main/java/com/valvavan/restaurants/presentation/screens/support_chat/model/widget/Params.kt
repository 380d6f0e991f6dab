/*
 * Holds the parameters of a support chat widget, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. Gson also accepts subitems under the camel-case key.
 * writeToParcel flattens the fields into a Parcel, and the Parcel constructor, reached through
 * CREATOR, rebuilds them. Both sides must handle the same fields in the same order, or every later
 * read is shifted.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.orders.detail.model.User

data class Params(
    @SerializedName(value = "subitems", alternate = ["subItems"])
    val subitems: List<WidgetOption>? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("image")
    val image: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            arrayListOf<WidgetOption>().apply {
                parcel.readInt().let { val size = it
                    repeat(size){add(WidgetOption.CREATOR.createFromParcel(parcel))}
                }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (subitems != null) {
            dest.writeInt(1)
            dest.writeInt(subitems.size)
            subitems.forEach {
                it.writeToParcel(dest, flags)
            }
        } else dest.writeInt(0)
        dest.writeString(action)
        dest.writeString(locale)
        dest.writeString(color)
        dest.writeString(state)
        // The user field uses the same presence flag. A 0 alone means null, and a 1 is followed by
        // the user's own parcel data.
        if(user != null){
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        } else dest.writeInt(0)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(parcel)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }

}
