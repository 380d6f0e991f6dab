/*
 * One autocomplete suggestion, mapped by Gson and parcelled as its text, then its optional place
 * id, then its categories.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutocompleteResult(
  @SerializedName("Text") val text: String,
  @SerializedName("PlaceId") val placeId: String?,
  @SerializedName("Categories") val categories: List<String>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AutocompleteResult> = ResultCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.text)
    // placeId may be null, and writeString records that, so the creator reads it back without !!.
    out.writeString(this.placeId)
    out.writeStringList(this.categories)
  }

  class ResultCreator : Parcelable.Creator<AutocompleteResult> {
    /**
     * The text and categories reads use !!, so a parcel holding null for either of them throws on
     * read.
     */
    override fun createFromParcel(parcel: Parcel) =
      AutocompleteResult(
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()!!
      )

    override fun newArray(size: Int) = arrayOfNulls<AutocompleteResult>(size)
  }
}
