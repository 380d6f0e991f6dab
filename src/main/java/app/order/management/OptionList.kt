/*
 * Keeps a capped list of ProductOption entries as a Parcelable. Options enter only through
 * addOption or addOptions, both held to the cap, and leave through clearOptions.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable

open class OptionList : Parcelable {
    val options = mutableListOf<ProductOption>()

    val optionCount: Int
        get() = options.size

    // At most two options are kept; further ones are ignored.
    fun addOption(option: ProductOption) {
        if (optionCount >= 2) return
        options.add(option)
    }

    /**
     * Each option goes through addOption in order, so passing three options to an empty list keeps
     * the first two and drops the third.
     */
    fun addOptions(vararg option: ProductOption) {
        option.forEach { addOption(it) }
    }

    fun hasOptions(): Boolean = optionCount >= 1

    override fun describeContents(): Int {
        return 0
    }

    fun clearOptions() {
        options.clear()
    }

    /**
     * Writes only a marker int, and createFromParcel reads it back into a new, empty OptionList,
     * so options are not carried through a Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class OptionListCreator : Parcelable.Creator<OptionList> {
        override fun createFromParcel(source: Parcel): OptionList {
            source.readInt()
            return OptionList()
        }

        override fun newArray(size: Int): Array<OptionList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionList> = OptionListCreator()
    }
}
