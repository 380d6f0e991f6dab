/*
 * Holds one product line of an order, filled by Gson from JSON and copied through Android Parcels.
 * The Parcel constructor reads the fields in the order writeToParcel writes them, with the
 * replacement options stored as a count followed by each option's own parcel data through
 * ReplacementProductOption.CREATOR. equals, hashCode and toString cover all ten fields, so two
 * instances with the same data compare equal and hash alike. ProductCreator, published as CREATOR,
 * is the entry point Android uses to rebuild instances.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import app.order.management.ReplacementProductOption
import com.google.gson.annotations.SerializedName

/**
 * For the three fields that list an alternate, Gson reads either the main name or the alternate,
 * so snake_case and camelCase payloads both map. A missing replacement_product_options key leaves
 * a one-element list holding a default option, not an empty list.
 */
class Product2(
    @SerializedName(value = "order_product_id", alternate = ["orderProductId"])
    var orderProductId: Long = 0,
    @SerializedName(value = "productId", alternate = ["product_id"])
    var productId: Long = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("description")
    private var description: String = "",
    @SerializedName("image")
    private var image: String = "",
    @SerializedName("units")
    private var units: Int = 0,
    @SerializedName("price")
    private var price: Double = 0.0,
    @SerializedName("total")
    private var total: Double = 0.0,
    @SerializedName("type")
    private var type: String = "",
    @SerializedName(value = "replacement_product_options", alternate = ["replacementProductOptions"])
    var replacementProductOptions: List<ReplacementProductOption> = listOf(ReplacementProductOption())
) : Parcelable {

    /**
     * Reads back in writeToParcel's order, and the four strings use !! because their properties
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        orderProductId = parcel.readLong(),
        productId = parcel.readLong(),
        name = parcel.readString()!!,
        description = parcel.readString()!!,
        image = parcel.readString()!!,
        units = parcel.readInt(),
        price = parcel.readDouble(),
        total = parcel.readDouble(),
        type = parcel.readString()!!,
        replacementProductOptions = parcel.readInt().let { replacementProductOptionsSize ->
            ArrayList<ReplacementProductOption>(replacementProductOptionsSize).apply {
                for (i in 0 until replacementProductOptionsSize) {
                    this.add(ReplacementProductOption.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    /**
     * Compares every field, including the private ones, and compares the option list element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product2) return false
        if (orderProductId != other.orderProductId) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (units != other.units) return false
        if (price != other.price) return false
        if (total != other.total) return false
        if (type != other.type) return false
        return replacementProductOptions == other.replacementProductOptions
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, so equal products hash alike;
     * units is already an Int and is added directly.
     */
    override fun hashCode(): Int {
        var result = orderProductId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + units
        result = 31 * result + price.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + replacementProductOptions.hashCode()
        return result
    }

    /**
     * The label in the output reads Products, not the class name.
     */
    override fun toString(): String =
        "Products(orderProductId=$orderProductId, productId=$productId, name=$name, description=$description, image=$image, units=$units, price=$price, total=$total, type=$type, replacementProductOptions=$replacementProductOptions)"

    /**
     * The order of writes here must match the Parcel constructor field for field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderProductId)
        out.writeLong(productId)
        out.writeString(name)
        out.writeString(description)
        out.writeString(image)
        out.writeInt(units)
        out.writeDouble(price)
        out.writeDouble(total)
        out.writeString(type)
        // The size goes first so the reader knows how many options to read back.
        out.writeInt(replacementProductOptions.size)
        for (it in replacementProductOptions) {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProductCreator()
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    class ProductCreator : Parcelable.Creator<Product2> {
        override fun createFromParcel(parcel: Parcel): Product2 = Product2(parcel)

        override fun newArray(size: Int): Array<Product2?> = arrayOfNulls(size)
    }
}
