/*
 * Carries one support-chat widget payload, which Gson fills from the JSON keys named in the
 * SerializedName annotations, and passes it between Android components as a Parcelable. Every
 * field is nullable with a null default, so absent JSON keys stay null. writeToParcel and
 * Creator.createFromParcel share one fixed field order. Nullable scalars and nested objects get an
 * int presence flag before them, and lists get a size count. Nested ValuesIds, WidgetOption and
 * Params values use their own parcel code.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Params
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.WidgetOption
import kotlinx.parcelize.parcelableCreator

data class WidgetResponse(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("orderId")
    val orderIdLong: Long? = null,

    @SerializedName("orderState")
    val orderState: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("values_ids")
    val valuesIds: List<ValuesIds>? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("checked")
    val checked: Boolean? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("score")
    val score: Int? = null,

    @SerializedName("products")
    val products: List<WidgetOption>? = null,

    @SerializedName("params")
    val params: Params? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("store_id")
    val storeId: String? = null,

    @SerializedName("ids")
    val ids: List<String>? = null
): Parcelable {

    /**
     * Writes fields in exactly the order createFromParcel reads them. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(type)
        // A 0 flag marks null; otherwise 1 comes before the value, so orderIdLong = 42 writes 1
        // then 42L, while null writes only 0.
        if (orderIdLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderIdLong)
        }
        parcel.writeString(orderState)
        parcel.writeString(subtitle)
        if (valuesIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader loop exactly size times; an empty list writes 1 then 0 and
            // comes back as an empty list, not null.
            parcel.writeInt(valuesIds.size)
            valuesIds.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(value)
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag the Boolean itself is written as an int, giving three
            // states: null (0), false (1, 0) and true (1, 1).
            parcel.writeInt(if (checked) 1 else 0)
        }
        parcel.writeString(comment)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
        parcel.writeString(key)
        parcel.writeString(storeId)
        // writeStringList encodes null by itself, so no presence flag is written here;
        // createStringArrayList reads it back, including the null case.
        parcel.writeStringList(ids)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors writeToParcel step by step; the constructor arguments are positional, so their order
     * must follow the write order exactly.
     */
    class Creator : Parcelable.Creator<WidgetResponse> {
        override fun createFromParcel(parcel: Parcel): WidgetResponse {
            return WidgetResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<ValuesIds>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcelableCreator<ValuesIds>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<WidgetOption>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(WidgetOption.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WidgetResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetResponse> = Creator()
    }
}
