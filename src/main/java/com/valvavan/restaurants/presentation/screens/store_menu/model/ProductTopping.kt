/*
 * Holds one toppings group of a product, read from JSON through Gson keys, and copies itself into
 * an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. Each nullable number is preceded by an int flag, 0 for null and 1 for
 * present. The toppings list writes its size before its items. productName has no SerializedName,
 * so Gson matches it by its field name.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductTopping(
    @SerializedName("id")
    val id: Long? = 0,                                   // Toppings Group Id
    @SerializedName("description")
    val description: String = "",                        // Toppings Group description
    @SerializedName("index")
    val index: Int? = 0,                                 // Toppings Group index
    @SerializedName("product_id")
    val productId: Long? = 0,                            // Product Parent Id
    @SerializedName("toppings")
    val toppings: List<Topping>? = listOf(),             // List of Toppings
    val productName: String? = ""                        // Product Name
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks a null id with no value after it, and flag 1 is followed by the long, so a
        // null comes back as null instead of turning into 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(description)
        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index)
        }
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(productId)
        }

        // A null list writes only flag 0, while an empty list writes 1 and then size 0, so the
        // reader can tell them apart; for example, two toppings give 1, 2, then each topping's own
        // fields.
        if (toppings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(toppings.size)
            for (items in toppings) {
                items.writeToParcel(out, flags)
            }
        }
        out.writeString(productName)
    }

    companion object CREATOR : Parcelable.Creator<ProductTopping> {
        override fun createFromParcel(parcel: Parcel): ProductTopping {
            val id: Long?
            if (parcel.readInt() == 0) {
                id = null
            } else {
                id = parcel.readLong()
            }
            // The !! throws if this string is null, but description is non-null, so writeToParcel
            // always stores a real string here.
            val description = parcel.readString()!!
            val index: Int?
            if (parcel.readInt() == 0) {
                index = null
            } else {
                index = parcel.readInt()
            }
            val productId: Long?
            if (parcel.readInt() == 0) {
                productId = null
            } else {
                productId = parcel.readLong()
            }
            val toppings: ArrayList<Topping>?
            if (parcel.readInt() == 0) {
                toppings = null
            } else {
                val toppingSize = parcel.readInt()
                toppings = arrayListOf()
                // Reads exactly the count written before the items and hands each item to
                // Topping's creator, which has to consume the same fields Topping.writeToParcel
                // produced.
                repeat(toppingSize) {
                    toppings += Topping.CREATOR.createFromParcel(parcel)
                }
            }
            val productName = parcel.readString()
            return ProductTopping(
                id,
                description,
                index,
                productId,
                toppings,
                productName)
        }

        override fun newArray(size: Int): Array<ProductTopping?> {
            return arrayOfNulls(size)
        }
    }
}
