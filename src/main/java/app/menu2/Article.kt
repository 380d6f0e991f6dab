/*
 * A menu article that Gson parses and that is passed between Android components as a Parcelable
 * with a hand-written creator.
 */
package app.menu2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Article(@SerializedName("id")
                   var id: String? = "",
                   @SerializedName("name")
                   val name: String? = "",
                   var category: String = "",
                   val section: String = "") : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel, because Parcel values are
     * positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(category)
            writeString(section)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ArticleCreator()

        class ArticleCreator : Parcelable.Creator<Article> {
            // The non-null assertions hold because category and section are non-null properties
            // that are always written as strings.
            override fun createFromParcel(parcel: Parcel) = Article(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Article>(size)
        }
    }
}
