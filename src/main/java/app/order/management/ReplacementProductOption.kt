/*
 * Holds an added product's id, name, description, image, units, price and total, plus an accepted
 * flag. It is read from JSON through Gson and passed between Android components as a Parcelable.
 * Equality, hashing and the parcel layout all cover the same eight fields, including the private
 * total, so two copies that differ only in total are not equal. writeToParcel and
 * ReplacementProductOptionCreator share one fixed field order.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is read under either its snake_case name or its camelCase alternate, and written
 * under the snake_case name. Every parameter has a default, so Kotlin emits a no-argument
 * constructor that Gson uses, and keys missing from the JSON keep these defaults.
 */
class ReplacementProductOption(
            @SerializedName(value = "added_product_id", alternate = ["addedProductId"]) val addedProductId: Long = 0,
            @SerializedName(
                        value = "added_product_name",
                        alternate = ["addedProductName"]
            ) val addedProductName: String = "",
            @SerializedName(
                        value = "added_product_description",
                        alternate = ["addedProductDescription"]
            ) val addedProductDescription: String = "",
            @SerializedName(
                        value = "added_product_image",
                        alternate = ["addedProductImage"]
            ) val addedProductImage: String = "",
            @SerializedName(
                        value = "added_product_units",
                        alternate = ["addedProductUnits"]
            ) val addedProductUnits: Int = 0,
            @SerializedName(
                        value = "added_product_price",
                        alternate = ["addedProductPrice"]
            ) val addedProductPrice: Double = 0.0,
            @SerializedName(
                        value = "added_product_total",
                        alternate = ["addedProductTotal"]
            ) private val addedProductTotal: Double = 0.0,
            @SerializedName("accepted")
            val accepted: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight properties in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplacementProductOption) return false

        if (addedProductId != other.addedProductId) return false
        if (addedProductName != other.addedProductName) return false
        if (addedProductDescription != other.addedProductDescription) return false
        if (addedProductImage != other.addedProductImage) return false
        if (addedProductUnits != other.addedProductUnits) return false
        if (addedProductPrice != other.addedProductPrice) return false
        if (addedProductTotal != other.addedProductTotal) return false
        if (accepted != other.accepted) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 before each addition. For
     * example, an id of 7 seeds 7, and the name's hash is then added to 217. Units enter as their
     * Int value, and accepted as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = addedProductId.hashCode()
        result = 31 * result + addedProductName.hashCode()
        result = 31 * result + addedProductDescription.hashCode()
        result = 31 * result + addedProductImage.hashCode()
        result = 31 * result + addedProductUnits
        result = 31 * result + addedProductPrice.hashCode()
        result = 31 * result + addedProductTotal.hashCode()
        result = 31 * result + (if (accepted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReplacementProductOptions(addedProductId=$addedProductId, " +
                    "addedProductName=$addedProductName, " +
                    "addedProductDescription=$addedProductDescription, " +
                    "addedProductImage=$addedProductImage, " +
                    "addedProductUnits=$addedProductUnits, " +
                    "addedProductPrice=$addedProductPrice, " +
                    "addedProductTotal=$addedProductTotal, " +
                    "accepted=$accepted)"
    }

    /**
     * Field order here defines the parcel layout: a long, three strings, an int, two doubles, then
     * accepted as an int of 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(addedProductId)
        out.writeString(addedProductName)
        out.writeString(addedProductDescription)
        out.writeString(addedProductImage)
        out.writeInt(addedProductUnits)
        out.writeDouble(addedProductPrice)
        out.writeDouble(addedProductTotal)
        out.writeInt(if (accepted) 1 else 0)
    }

    class ReplacementProductOptionCreator : Parcelable.Creator<ReplacementProductOption> {
        /**
         * Reads back in that order. The three strings are asserted non-null, and any nonzero final
         * int makes accepted true.
         */
        override fun createFromParcel(source: Parcel): ReplacementProductOption =
                    ReplacementProductOption(
                                source.readLong(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readString()!!,
                                source.readInt(),
                                source.readDouble(),
                                source.readDouble(),
                                source.readInt() != 0
                    )

        override fun newArray(size: Int): Array<ReplacementProductOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementProductOption> = ReplacementProductOptionCreator()
    }
}
