/*
 * Topping is both a Gson-parsed model and a Parcelable, so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Nullable primitives are written as a 0/1 presence flag followed by the value. Strings are
 * written directly, because a Parcel string can itself carry null.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Topping(
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("activated")
    val activated: Boolean? = false,
    @SerializedName("out_of_stock_activation_date")
    val outOfStockActivationDate: String? = null,
    @SerializedName("out_of_stock_creation_date")
    val outOfStockCreationDate: String? = null,
    var productName: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: id = 5 writes 1 then 5, while id = null writes only 0, so the reader must check
        // the flag before reading a long.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(description)
        out.writeString(price)
        if (index == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(index)
        }
        if (activated == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 or 0, after its presence flag.
            out.writeInt(if (activated) 1 else 0)
        }
        out.writeString(outOfStockActivationDate)
        out.writeString(outOfStockCreationDate)
        out.writeString(productName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topping> = object : Parcelable.Creator<Topping> {
            override fun createFromParcel(parcel: Parcel): Topping {
                // Kotlin evaluates the arguments left to right, so each readInt flag is consumed
                // just before its value, matching the write order.
                return Topping(
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt(),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Topping?> {
                return arrayOfNulls(size)
            }
        }
    }
}
