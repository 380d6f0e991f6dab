/*
 * Describes a selectable topping with its category position, price and disabled state, plus an
 * ObservableBoolean checked state for data binding, and moves it through a Parcel. writeToParcel
 * emits the nullable fields behind 0/1 flags, then the checked state as a nested parcelable.
 * ToppingCreator, exposed as CREATOR, reads them back in exactly that order. The class extends
 * OptionList, so a topping can be used wherever that type is expected.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

/**
 * Defaults are zeros, empty strings and false, but every field except isChecked can still be set
 * to null.
 */
data class OrderManagementTopping(
        val id: Int? = 0,
        val unit: Int? = 0,
        val description: String? = "",
        val totalPrice: Double? = 0.0,
        val toppingCategory: String? = "",
        val categoryIndex: Int? = 0,
        val index: Int? = 0,
        val productId: Long? = 0,
        val isDisable: Boolean? = false,
        val isChecked: ObservableBoolean = ObservableBoolean(false)
) : OptionList() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderManagementTopping> = ToppingCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written after a 0/1 presence flag
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (unit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unit)
        }
        dest.writeString(description)
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }
        dest.writeString(toppingCategory)
        if (categoryIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryIndex)
        }
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        if (isDisable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int. True writes flag 1 then 1, false writes 1 then 0,
            // and null writes only 0.
            dest.writeInt(if (isDisable) 1 else 0)
        }
        // writeParcelable records the object's class, so the reader can recreate it through the
        // class loader it passes.
        dest.writeParcelable(isChecked, flags)

    }

    class ToppingCreator: Parcelable.Creator<OrderManagementTopping> {

        override fun createFromParcel(source: Parcel): OrderManagementTopping = source.run {
            val id = if (readInt() == 0) null else readInt()
            val unit = if (readInt() == 0) null else readInt()
            val description = readString()
            // price and category are local names for totalPrice and toppingCategory, and they are
            // passed back by position.
            val price = if (readInt() == 0) null else readDouble()
            val category = readString()
            val catIndex = if (readInt() == 0) null else readInt()
            val index = if (readInt() == 0) null else readInt()
            val productId = if (readInt() == 0) null else readLong()
            val isDisable = if (readInt() == 0) null else readInt() != 0
            // The non-null assertion depends on the writer always storing a non-null isChecked. A
            // null read here would throw.
            val isChecked = readParcelable<ObservableBoolean>(OrderManagementTopping::class.java.classLoader)!!

            OrderManagementTopping(id, unit, description, price, category, catIndex, index, productId, isDisable, isChecked)
        }

        override fun newArray(size: Int): Array<OrderManagementTopping?> = arrayOfNulls(size)
    }

}
