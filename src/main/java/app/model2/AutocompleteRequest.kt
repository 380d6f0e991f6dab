/*
 * Holds an autocomplete query that Gson maps by the SerializedName keys and that Android can send
 * through a Parcel, so writeToParcel and RequestCreator must agree on field order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutocompleteRequest(
  @SerializedName("FilterCountries") val filterCountries: List<String>,
  @SerializedName("Text") val text: String,
  @SerializedName("MaxResults") val maxResults: Int
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AutocompleteRequest> = RequestCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeStringList(this.filterCountries)
    out.writeString(this.text)
    out.writeInt(this.maxResults)
  }

  class RequestCreator : Parcelable.Creator<AutocompleteRequest> {
    /**
     * Reads the list, the text and the cap in the same order writeToParcel wrote them, and the !!
     * throws if either the list or the text was written as null.
     */
    override fun createFromParcel(parcel: Parcel) =
      AutocompleteRequest(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt()
      )

    override fun newArray(size: Int) = arrayOfNulls<AutocompleteRequest>(size)
  }
}
