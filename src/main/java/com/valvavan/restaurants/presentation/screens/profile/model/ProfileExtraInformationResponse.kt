/*
 * Carries extra store information and makes it Parcelable. writeToParcel writes the list size and
 * then each element, and Creator reads them back in the same order, so the two must stay in step.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class ProfileExtraInformationResponse(
    @SerializedName("extra_stores_information")
    var extraStoresInformation: List<ExtraStoresInformation> = listOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many elements to read.
        out.writeInt(extraStoresInformation.size)
        extraStoresInformation.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<ProfileExtraInformationResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileExtraInformationResponse {
            val size = parcel.readInt()
            val extraStoresInformation = ArrayList<ExtraStoresInformation>(size)
            repeat(size) {
                // Each element is rebuilt by the creator of ExtraStoresInformation, which must
                // consume exactly what its writeToParcel wrote.
                extraStoresInformation.add(parcelableCreator<ExtraStoresInformation>().createFromParcel(parcel))
            }
            return ProfileExtraInformationResponse(extraStoresInformation)
        }
        override fun newArray(size: Int) = arrayOfNulls<ProfileExtraInformationResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProfileExtraInformationResponse> = Creator()
    }
}
