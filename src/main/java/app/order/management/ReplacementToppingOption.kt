/*
 * Holds an added topping's id, description, image, units, price, total, index and age-restriction
 * flag, plus an accepted flag. It is read from JSON through Gson and passed as a Parcelable.
 * Equality, hashing and the parcel layout all cover these nine fields, including the three private
 * ones. writeToParcel and ReplacementToppingOptionCreator must keep one field order.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each key has only its snake_case name, with no camelCase alternate. No parameter has a default,
 * so there is no no-argument constructor. Gson then creates instances without running the
 * constructor, and keys absent from the JSON leave their fields at 0, false or null.
 */
class ReplacementToppingOption(
            @SerializedName("added_topping_id") val addedToppingId: Long,
            @SerializedName(
                        "added_topping_description"
            ) val addedToppingDescription: String,
            @SerializedName("added_topping_image") val addedToppingImage: String,
            @SerializedName("added_topping_units") val addedToppingUnits: Int,
            @SerializedName("added_topping_price") val addedToppingPrice: Double,
            @SerializedName(
                        "added_topping_total"
            ) private val addedToppingTotal: Double,
            @SerializedName(
                        "added_topping_index"
            ) private val addedToppingIndex: Int,
            @SerializedName(
                        "added_topping_age_restriction"
            ) private val addedToppingAgeRestriction: Boolean,
            @SerializedName("accepted") val accepted: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks all nine properties in declaration order, returning false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplacementToppingOption) return false

        if (addedToppingId != other.addedToppingId) return false
        if (addedToppingDescription != other.addedToppingDescription) return false
        if (addedToppingImage != other.addedToppingImage) return false
        if (addedToppingUnits != other.addedToppingUnits) return false
        if (addedToppingPrice != other.addedToppingPrice) return false
        if (addedToppingTotal != other.addedToppingTotal) return false
        if (addedToppingIndex != other.addedToppingIndex) return false
        if (addedToppingAgeRestriction != other.addedToppingAgeRestriction) return false
        if (accepted != other.accepted) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold in the order of equals. For example, an id of 3 seeds 3,
     * and the description hash is then added to 93. Units and index enter as raw Ints, and the two
     * flags as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = addedToppingId.hashCode()
        result = 31 * result + addedToppingDescription.hashCode()
        result = 31 * result + addedToppingImage.hashCode()
        result = 31 * result + addedToppingUnits
        result = 31 * result + addedToppingPrice.hashCode()
        result = 31 * result + addedToppingTotal.hashCode()
        result = 31 * result + addedToppingIndex
        result = 31 * result + (if (addedToppingAgeRestriction) 1 else 0)
        result = 31 * result + (if (accepted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReplacementToppingOptions(addedToppingTd=$addedToppingId, " +
                    "addedToppingDescription=$addedToppingDescription, " +
                    "addedToppingImage=$addedToppingImage, " +
                    "addedToppingUnits=$addedToppingUnits, " +
                    "addedToppingPrice=$addedToppingPrice, " +
                    "addedProductTotal=$addedToppingTotal, " +
                    "addedToppingIndex=$addedToppingIndex, " +
                    "addedToppingAgeRestriction=$addedToppingAgeRestriction, " +
                    "accepted=$accepted)"
    }

    /**
     * The parcel layout is a long, two strings, an int, two doubles, the index int, then the
     * age-restriction and accepted flags as ints of 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(addedToppingId)
        out.writeString(addedToppingDescription)
        out.writeString(addedToppingImage)
        out.writeInt(addedToppingUnits)
        out.writeDouble(addedToppingPrice)
        out.writeDouble(addedToppingTotal)
        out.writeInt(addedToppingIndex)
        out.writeInt(if (addedToppingAgeRestriction) 1 else 0)
        out.writeInt(if (accepted) 1 else 0)
    }

    class ReplacementToppingOptionCreator :
                Parcelable.Creator<ReplacementToppingOption> {
        /**
         * Mirrors that order. Both strings are asserted non-null, and the last two ints become
         * booleans, with any nonzero value counting as true.
         */
        override fun createFromParcel(source: Parcel): ReplacementToppingOption =
                    ReplacementToppingOption(
                                source.readLong(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readInt(),
                                source.readDouble(),
                                source.readDouble(),
                                source.readInt(),
                                source.readInt() != 0,
                                source.readInt() != 0
                    )

        override fun newArray(size: Int): Array<ReplacementToppingOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementToppingOption> = ReplacementToppingOptionCreator()
    }
}
