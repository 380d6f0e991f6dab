/*
 * Order client model that Gson fills from JSON and that crosses screens as a Parcelable. A Parcel
 * holds no field names, so writeToParcel and the Parcel constructor must list the fields in
 * exactly the same order; strings are written directly, while the nullable Long and the three
 * Booleans each get an int marker (1 present, 0 null) before their value.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The client of an order: name, contact, delivery address and invoice data.
 */
data class User(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("address_description") val addressDescription: String? = null,
    @SerializedName("delivery_address") val deliveryAddress: String? = null,
    @SerializedName("delivery_address_query") val deliveryAddressQuery: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("is_new_user") val isNewUser: Boolean? = null,
    @SerializedName("high_value_user") val highValueUser: Boolean? = null,
    @SerializedName("need_invoice") val needInvoice: Boolean? = null,
    @SerializedName("invoice_type") val invoiceType: String? = null,
    @SerializedName("invoice_owner") val invoiceOwner: String? = null,
    @SerializedName("document_for_invoice") val documentForInvoice: String? = null,
    @SerializedName("document_number_for_invoice") val documentNumberForInvoice: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a nullable id or flag is preceded by 0 (null) or 1.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null id writes only 0; a present id writes 1 and then the long, e.g. 42 becomes 1,
            // 42.
            id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            // Strings need no marker because writeString records null itself and readString
            // returns it as null.
            writeString(firstName)
            writeString(lastName)
            writeString(fullName)
            writeString(email)
            writeString(phone)
            writeString(address)
            writeString(addressDescription)
            writeString(deliveryAddress)
            writeString(deliveryAddressQuery)
            writeString(neighborhood)
            writeString(zipCode)
            // Each nullable flag takes one or two ints: null gives 0, true gives 1 then 1, false
            // gives 1 then 0; the reader maps the second int back with != 0.
            isNewUser?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            highValueUser?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            needInvoice?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(invoiceType)
            writeString(invoiceOwner)
            writeString(documentForInvoice)
            // Last field written; a new field must be added at the same position here and in the
            // Parcel constructor.
            writeString(documentNumberForInvoice)
        }
    }

    /**
     * No file descriptors inside, so no content flags.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR becomes the static CREATOR field the platform looks up to unparcel
     * a User.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
