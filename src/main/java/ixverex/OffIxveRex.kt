/*
 * Moves two nullable lists across an Android Parcel. writeToParcel writes each list as a flag (0
 * for null, 1 otherwise), then its size, then each element through the element's own
 * writeToParcel. createFromParcel reads these back in exactly that order, so the two methods must
 * change together. Android looks up the CREATOR field to rebuild instances.
 */
package ixverex

import android.os.Parcel
import android.os.Parcelable
import com.valvavan.restaurants.presentation.screens.store_menu.model.OldMenuCorridorProductOff
import com.valvavan.restaurants.presentation.screens.store_menu.model.OldSoldOutTopping

class OffIxveRex(val offProducts: List<OldMenuCorridorProductOff>? = emptyList(), val soldOutToppings: List<OldSoldOutTopping>? = emptyList()) : Parcelable {

    companion object {

        /**
         * Parcelable creator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OffIxveRex> = SnapshotCreator()
    }

    /**
     * Used to create the snapshot
     */
    class SnapshotCreator : Parcelable.Creator<OffIxveRex> {

        override fun createFromParcel(source: Parcel): OffIxveRex {
            // A 0 flag means the list was written as null. Any other value means a size and that
            // many elements follow.
            val signatureCode = source.readInt()
            val offProductsList: List<OldMenuCorridorProductOff>? = if (signatureCode == 0) null else {
                val size = source.readInt()
                ArrayList<OldMenuCorridorProductOff>(size).apply {
                    for (i in 0 until size) {
                        // Elements are read with the element type's CREATOR with no type marker,
                        // which matches how writeToParcel writes them.
                        add(OldMenuCorridorProductOff.CREATOR.createFromParcel(source))
                    }
                }
            }
            // The toppings flag can only be read after every product element has been consumed,
            // because a Parcel is read in sequence.
            val soldOutToppingsList: List<OldSoldOutTopping>? = if (source.readInt() == 0) null else {
                val toppingsList = source.readInt()
                ArrayList<OldSoldOutTopping>(toppingsList).apply {
                    for (i in 0 until toppingsList) {
                        add(OldSoldOutTopping.CREATOR.createFromParcel(source))
                    }
                }
            }

            // Example: empty products with null toppings are written as 1, 0, 0. They read back as
            // an empty list and null.
            return OffIxveRex(offProductsList, soldOutToppingsList)
        }

        override fun newArray(size: Int): Array<OffIxveRex?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty are kept apart: null writes only 0, while an empty list writes 1 and then
        // a size of 0.
        if (offProducts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(offProducts.size)
            offProducts.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (soldOutToppings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(soldOutToppings.size)
            soldOutToppings.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
