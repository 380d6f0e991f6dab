/*
 * Carries one product option's fields and converts them to and from an Android Parcel. A Parcel
 * holds no field names, so writeToParcel and ProductOptionCreator must keep the same field order
 * and encoding. A mismatch shifts every later read.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

class ProductOption(
            val id: Long,
            val name: String,
            val price: String,
            val units: Int,
            val description: String,
            val image: String,
            val index: Int,
            val isEnabled: Boolean = false,
            val extraPrice: Long? = null,
            val maxUnits: Int? = null,
            val note: String? = null,
            val available: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(price)
            writeInt(units)
            writeString(description)
            writeString(image)
            writeInt(index)
            writeInt(if (isEnabled) 1 else 0)
            // Each nullable number is written with a presence flag: 0 for null, or 1 followed by
            // the value. For example, extraPrice 250 writes 1 then 250, while null writes only 0.
            if (extraPrice == null) writeInt(0) else {
                writeInt(1)
                writeLong(extraPrice)
            }
            if (maxUnits == null) writeInt(0) else {
                writeInt(1)
                writeInt(maxUnits)
            }
            writeString(note)
            // available has three states: null writes 0, true writes 1 then 1, and false writes 1
            // then 0.
            if (available == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (available) 1 else 0)
            }
        }
    }

    class ProductOptionCreator : Parcelable.Creator<ProductOption> {
        /**
         * Reads in write order. The first three strings are asserted non-null, while note may come
         * back null. Each if reads the flag before deciding whether a value follows it.
         */
        override fun createFromParcel(source: Parcel): ProductOption =
                    ProductOption(
                                source.readLong(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readInt(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readInt(),
                                source.readInt() != 0,
                                if (source.readInt() == 0) null else source.readLong(),
                                if (source.readInt() == 0) null else source.readInt(),
                                source.readString(),
                                if (source.readInt() == 0) null else source.readInt() != 0
                    )

        override fun newArray(size: Int): Array<ProductOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOption> = ProductOptionCreator()
    }
}
