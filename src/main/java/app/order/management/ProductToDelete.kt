/*
 * Holds two ids and a name and makes them Parcelable, so they can travel inside a Bundle or
 * Intent. writeToParcel and the Parcel constructor must handle the same three fields in the same
 * order. equals, hashCode and toString all cover exactly those fields.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

class ProductToDelete(
    val productId: Long,
    val orderProductId: Long,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductToDelete> {
            override fun createFromParcel(source: Parcel) = ProductToDelete(source)
            override fun newArray(size: Int) = arrayOfNulls<ProductToDelete?>(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The !! throws if a null string is
     * read, which writeToParcel never produces because name is non-null.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeLong(orderProductId)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductToDelete) return false

        if (productId != other.productId) return false
        if (orderProductId != other.orderProductId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: productId 1, orderProductId 2 and name "A" give 31*1+2 = 33, then 31*33+65 =
        // 1088.
        var result = productId.hashCode()
        result = 31 * result + orderProductId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductToDelete(productId=$productId, orderProductId=$orderProductId, name=$name)"
    }
}
