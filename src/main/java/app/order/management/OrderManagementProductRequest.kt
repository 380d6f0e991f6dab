/*
 * Holds one product line of an order-management request, with Gson names for its JSON fields, and
 * flattens it into an Android Parcel and back. writeToParcel emits the fields in a fixed sequence,
 * then a count followed by each replacement option. ProductRequestCreator, exposed as CREATOR,
 * reads that same sequence. Any change to one side must be mirrored on the other.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All fields are private, and all are nullable except the replacement list, which defaults to an
 * empty mutable list. They still take part in the generated equals, hashCode and toString.
 */
data class OrderManagementProductRequest(

        @SerializedName("product_id")
        private val productId: Long? = null,

        @SerializedName("order_product_id")
        private val orderProductId: Long? = null,

        @SerializedName("name")
        private val name: String? = null,

        @SerializedName("description")
        private val description: String? = null,

        @SerializedName("image")
        private val image: String? = null,

        @SerializedName("units")
        private val units: Int? = null,

        @SerializedName("price")
        private val price: Double? = null,

        @SerializedName("total")
        private val total: Double? = null,

        @SerializedName("type")
        private val type: String? = null,

        @SerializedName("replacement_product_options")
        private val replacementProductOptions: MutableList<ReplacementProductOption> = mutableListOf()
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field named CREATOR, which is where the Android
         * Parcelable mechanism looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderManagementProductRequest> = ProductRequestCreator()
    }

    override fun describeContents() = 0

    /**
     * For example, productId null and orderProductId 7 write int 0, then int 1 and long 7. The
     * reader sees 0 and skips the long, then sees 1 and reads 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable numbers are written after a 0/1 presence flag
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        if (orderProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderProductId)
        }
        // writeString records null itself, so strings need no separate presence flag.
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(image)
        if (units == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(units)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
        dest.writeString(type)
        // The list is written as its size followed by each option's own fields, with no class
        // name. The reader must therefore rebuild each item with ReplacementProductOption.CREATOR.
        // An empty list writes only 0.
        dest.writeInt(replacementProductOptions.size)
        replacementProductOptions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class ProductRequestCreator: Parcelable.Creator<OrderManagementProductRequest> {

        override fun createFromParcel(source: Parcel): OrderManagementProductRequest = source.run {

            val productId = if (readInt() == 0) null else readLong()
            val orderProductId = if (readInt() == 0) null else readLong()
            val name: String? = readString()
            val description: String? = readString()
            val image: String? = readString()
            val units = if (readInt() == 0) null else readInt()
            val price = if (readInt() == 0) null else readDouble()
            val total = if (readInt() == 0) null else readDouble()
            val type: String? = readString()
            val size = readInt()
            // Presized to the count just read. A count of 0 skips the loop and yields an empty
            // list.
            val replacementProducts = ArrayList<ReplacementProductOption>(size)
            for (i in 0 until size) {
                replacementProducts.add(ReplacementProductOption.CREATOR.createFromParcel(source))
            }

            // Arguments are passed by position in constructor order. Reordering the constructor
            // parameters would silently swap same-typed values such as price and total.
            OrderManagementProductRequest(productId, orderProductId, name, description, image, units, price, total, type, replacementProducts)
        }

        override fun newArray(size: Int): Array<OrderManagementProductRequest?> = arrayOfNulls(size)
    }
}
