/*
 * Models one product line of an order. Gson fills it from JSON using the serialized names, and it
 * travels between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order as positional constructor
 * arguments. Each nullable number, boolean or list is preceded by a 1/0 presence flag, while
 * strings are written as they are. Nested toppings, global offers and replacement options are
 * written by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.order.management.ReplacementProductOption

data class Product(
    @SerializedName(value = "id")
    val id: Long? = 0,

    @SerializedName(value = "name")
    val name: String? = "",

    @SerializedName(value = "image")
    val image: String? = "",

    @SerializedName(value = "description")
    val description: String? = "",

    @SerializedName(value = "units")
    val units: Int? = 0,

    @SerializedName(value = "pivot")
    val pivot: Long? = 0,

    @SerializedName(value = "comments")
    val comments: String? = "",

    @SerializedName(value = "replacement_suggestion")
    val replacementSuggestion: String? = "",

    @SerializedName(value = "total_price_product")
    val priceWithoutToppings: Double? = 0.0,

    @SerializedName(value = "total_real_price")
    val totalRealPrice: String? = "",

    @SerializedName(value = "total_price_toppings")
    val totalPriceToppings: Double? = 0.0,

    @SerializedName(value = "unit_price")
    val unitPrice: Double? = 0.0,

    @SerializedName(value = "corridor_name")
    val category: String? = "",

    @SerializedName(value = "toppings")
    val toppings: List<Topping>? = listOf(),

    @SerializedName(value = "order_product_id")
    var orderProductId: Long? = 0,

    @SerializedName(value = "has_defect_rate_report")
    val hasDefectRateReport: Boolean? = false,

    @SerializedName(value = "global_offers")
    val globalOffers: List<GlobalOffer>? = listOf(),

    val replacementProductOptions: List<ReplacementProductOption>? = null
) : Parcelable {

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly, so any
     * new field needs a matching change on both sides or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag pattern: an id of 42 writes 1 then 42, while a null id writes only 0, so
        // the reader knows whether a long follows.
        id?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        // Strings skip the presence flag because Parcel.writeString records null itself and
        // readString returns it as null.
        out.writeString(name)
        out.writeString(image)
        out.writeString(description)
        units?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        pivot?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(comments)
        out.writeString(replacementSuggestion)
        priceWithoutToppings?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        out.writeString(totalRealPrice)
        totalPriceToppings?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        unitPrice?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        out.writeString(category)
        // A list writes its flag, its size, then each element in turn; two toppings write 1, 2,
        // topping A, topping B. An empty list writes 1, 0 and comes back as an empty list, not
        // null.
        toppings?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { topping ->
                topping.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        orderProductId?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        // The boolean is stored as an int after the presence flag: true writes 1,1, false writes
        // 1,0 and null writes 0.
        hasDefectRateReport?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        globalOffers?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { globalOffer ->
                globalOffer.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        // Replacement options come last, so they are also the last thing the creator reads.
        replacementProductOptions?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { replacementProductOption ->
                replacementProductOption.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constructor arguments are positional, so the reads below follow both the parameter order
     * and the write order in writeToParcel.
     */
    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                when (parcel.readInt()) {
                    // A 0 flag gives a null list, which keeps null and empty apart after a round
                    // trip.
                    0 -> null
                    else -> parcel.readInt().let { count ->
                        ArrayList<Topping>(count).apply {
                            // The list is presized to the written count, and exactly that many
                            // toppings are read so the parcel position lands on the next field.
                            repeat(count) { add(Topping.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { count ->
                        ArrayList<GlobalOffer>(count).apply {
                            repeat(count) { add(GlobalOffer.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { count ->
                        ArrayList<ReplacementProductOption>(count).apply {
                            repeat(count) { add(ReplacementProductOption.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                }
            )
        }

        /**
         * Used by Android when it unparcels arrays of products, and it returns slots that start as
         * null.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
