/*
 * Represents one product line of an order, with its toppings, a checked flag and a deleted flag,
 * and can be passed between Android components as a Parcelable. Writing and reading use the same
 * field order, with toppings written inline after a count, so the two must change together.
 * Equality and hashing are written by hand over every constructor property.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

class OrderManagementProduct(
    val productId: Long,
    val pivot: Long,
    val orderProductId: Long,
    val quantity: String,
    val name: String,
    val description: String,
    val price: String,
    val image: String,
    val isChecked: ObservableBoolean = ObservableBoolean(false),
    val toppings: List<OrderManagementTopping> = emptyList(),
    var wasDeleted: Boolean = false
) : OptionList(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    private constructor(parcel: Parcel) : this(
        productId = parcel.readLong(),
        pivot = parcel.readLong(),
        orderProductId = parcel.readLong(),
        quantity = parcel.readString()!!,
        name = parcel.readString()!!,
        description = parcel.readString()!!,
        price = parcel.readString()!!,
        image = parcel.readString()!!,
        isChecked = parcel.readParcelable(OrderManagementProduct::class.java.classLoader)!!,
        toppings = ArrayList<OrderManagementTopping>().apply {
            // The count written first decides how many toppings follow, so zero toppings reads
            // back as an empty list.
            repeat(parcel.readInt()) {
                add(OrderManagementTopping.CREATOR.createFromParcel(parcel))
            }
        },
        wasDeleted = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeLong(pivot)
        dest.writeLong(orderProductId)
        dest.writeString(quantity)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(image)
        // isChecked is itself Parcelable, so the checked state survives the round trip.
        dest.writeParcelable(isChecked, flags)
        dest.writeInt(toppings.size)
        toppings.forEach { it.writeToParcel(dest, flags) }
        // The boolean travels as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (wasDeleted) 1 else 0)
    }

    /**
     * Looks at topping options, not at the toppings' isChecked flags.
     */
    fun hasCheckedToppings(): Boolean = toppings.any { it.hasOptions() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderManagementProduct

        if (productId != other.productId) return false
        if (pivot != other.pivot) return false
        if (orderProductId != other.orderProductId) return false
        if (quantity != other.quantity) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (image != other.image) return false
        if (isChecked != other.isChecked) return false
        if (toppings != other.toppings) return false
        if (wasDeleted != other.wasDeleted) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal products hash alike. Because wasDeleted is
     * mutable, changing it while the product is held in a hash-based set or used as a map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + pivot.hashCode()
        result = 31 * result + orderProductId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + toppings.hashCode()
        result = 31 * result + if (wasDeleted) 1 else 0
        return result
    }

    override fun toString(): String =
        "OrderManagementProduct(productId=$productId, pivot=$pivot, orderProductId=$orderProductId, " +
            "quantity=$quantity, name=$name, description=$description, price=$price, image=$image, " +
            "isChecked=$isChecked, toppings=$toppings, wasDeleted=$wasDeleted)"

    /**
     * Only clears the toppings' checked flags; the product's own flag and any options stay as they
     * are.
     */
    fun uncheckToppings() {
        this.toppings.forEach { topping ->
            topping.isChecked.set(false)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderManagementProduct> {
            override fun createFromParcel(parcel: Parcel) = OrderManagementProduct(parcel)

            override fun newArray(size: Int): Array<OrderManagementProduct?> = arrayOfNulls(size)
        }
    }
}
