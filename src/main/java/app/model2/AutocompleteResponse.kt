/*
 * Wraps an autocomplete reply, made of a summary and a list of results, and parcels each part in a
 * fixed order through that type's own writer and CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutocompleteResponse(
  @SerializedName("Summary") val summary: AutocompleteSummary,
  @SerializedName("Results") val results: List<AutocompleteResult>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AutocompleteResponse> = ResponseCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    this.summary.writeToParcel(out, flags)
    // The count goes before the items so the creator knows how many to read, and an empty list
    // writes only 0.
    out.writeInt(this.results.size)
    this.results.forEach { it.writeToParcel(out, flags) }
  }

  class ResponseCreator : Parcelable.Creator<AutocompleteResponse> {
    override fun createFromParcel(parcel: Parcel) =
      AutocompleteResponse(
        AutocompleteSummary.CREATOR.createFromParcel(parcel),
        mutableListOf<AutocompleteResult>().apply {
          // The range bound reads the count once, so a count of 3 reads exactly three results.
          for (loop in 0 until parcel.readInt()) {
            this.add(AutocompleteResult.CREATOR.createFromParcel(parcel))
          }
        }
      )

    override fun newArray(size: Int) = arrayOfNulls<AutocompleteResponse>(size)
  }
}
