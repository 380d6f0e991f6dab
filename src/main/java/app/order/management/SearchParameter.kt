/*
 * Bundles an order id, a name, a product-or-topping flag, a product id, an OptionList and an
 * optional topping id into one Parcelable value. Equality and hashing cover all six fields. The
 * parcel nests the OptionList through its own CREATOR, and toOrderSearchRequest later copies the
 * ids and the flag out.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

class SearchParameter(
            val orderId: Long,
            private val name: String,
            val isProduct: Boolean,
            val productId: Long,
            val substitutable: OptionList,
            val toppingId: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParameter) return false

        if (orderId != other.orderId) return false
        if (name != other.name) return false
        if (isProduct != other.isProduct) return false
        if (productId != other.productId) return false
        // substitutable is compared with OptionList's equals, which OptionList itself leaves as
        // reference identity.
        if (substitutable != other.substitutable) return false
        if (toppingId != other.toppingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (isProduct) 1 else 0)
        result = 31 * result + productId.hashCode()
        result = 31 * result + substitutable.hashCode()
        result = 31 * result + (toppingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearcherParameter(orderId=$orderId, " +
                    "name=$name, " +
                    "isProduct=$isProduct, " +
                    "productId=$productId, " +
                    "substitutable=$substitutable, " +
                    "toppingId=$toppingId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
        out.writeString(name)
        out.writeInt(if (isProduct) 1 else 0)
        out.writeLong(productId)
        // The nested OptionList writes its own marker and is read back as a new, empty OptionList,
        // so its options do not survive this round trip.
        out.writeParcelable(substitutable, flags)
        // toppingId uses a presence flag: null writes 0, while 42 writes 1 then 42.
        if (toppingId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(toppingId)
        }
    }

    class SearchParameterCreator : Parcelable.Creator<SearchParameter> {
        /**
         * Reads in write order. name must be non-null, and the OptionList is loaded with this
         * class's class loader and asserted non-null. The topping flag decides whether a long
         * follows.
         */
        override fun createFromParcel(source: Parcel): SearchParameter =
                    SearchParameter(
                                source.readLong(),
                                source.readString()!!,
                                source.readInt() != 0,
                                source.readLong(),
                                source.readParcelable<OptionList>(
                                            SearchParameter::class.java.getClassLoader()
                                )!!,
                                if (source.readInt() == 0) null else source.readLong()
                    )

        override fun newArray(size: Int): Array<SearchParameter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParameter> = SearchParameterCreator()
    }
}
