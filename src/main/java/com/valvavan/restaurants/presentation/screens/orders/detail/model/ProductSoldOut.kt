/*
 * Carries the details of a sold-out product on an order between screens as a Parcelable, packing a
 * nested SoldOutItem and an optional ProblemRejectOrder. The parcel holds values without names, so
 * writeToParcel and the Parcel constructor must keep the same field order. CREATOR hands the
 * Parcel constructor to the Android framework.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability

data class ProductSoldOut(
    val title: String? = "",
    val info: String = "",
    val orderId: Long = 0,
    val storeId: Long = 0,
    val problemRejectOrder: ProblemRejectOrder? = null,
    val hasCookingTime: Boolean = false,
    val isMarketPlace: Boolean = false,
    val showSupportFlow: Boolean = false,
    val productAvailability: ProductAvailability = ProductAvailability.DEACTIVATE_TODAY,
    val soldOutItem: SoldOutItem = SoldOutItem(),
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. The int before ProblemRejectOrder is
     * a presence flag, so a 0 leaves it null without reading any of its data. info is non-null
     * when written, so readString()!! gets a string back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0) ProblemRejectOrder.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ProductAvailability.valueOf(parcel.readString()!!),
        SoldOutItem(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(info)
        parcel.writeLong(orderId)
        parcel.writeLong(storeId)
        if (problemRejectOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            problemRejectOrder.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasCookingTime) 1 else 0)
        parcel.writeInt(if (isMarketPlace) 1 else 0)
        parcel.writeInt(if (showSupportFlow) 1 else 0)
        // Stored by enum name, which valueOf turns back into the constant, so both sides rely on
        // the same ProductAvailability constant names.
        parcel.writeString(productAvailability.name)
        // Written last with no flag, matching the SoldOutItem(parcel) call that ends the read.
        soldOutItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductSoldOut> {
        override fun createFromParcel(parcel: Parcel): ProductSoldOut = ProductSoldOut(parcel)

        override fun newArray(size: Int): Array<ProductSoldOut?> = arrayOfNulls(size)
    }
}
