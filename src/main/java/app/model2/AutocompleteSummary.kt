/*
 * Holds the text, country filter, result cap and data source string of an autocomplete summary,
 * mapped by Gson and parcelled in one fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutocompleteSummary(
  @SerializedName("Text") val text: String,
  @SerializedName("FilterCountries") val filterCountries: List<String>,
  @SerializedName("MaxResults") val maxResults: Int,
  @SerializedName("DataSource") val dataSource: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AutocompleteSummary> = SummaryCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is text, list, int, then string, and SummaryCreator must read in the same
   * order. AutocompleteResponse depends on this layout because it writes the summary first.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.text)
    out.writeStringList(this.filterCountries)
    out.writeInt(this.maxResults)
    out.writeString(this.dataSource)
  }

  class SummaryCreator : Parcelable.Creator<AutocompleteSummary> {
    override fun createFromParcel(parcel: Parcel) =
      AutocompleteSummary(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readString()!!
      )

    override fun newArray(size: Int) = arrayOfNulls<AutocompleteSummary>(size)
  }
}
