/*
 * A menu section holding articles, read by Gson and parcelled by hand. It uses the same layout as
 * Category2 does for sections: id, name, a list presence flag, then the count and each article
 * written in place.
 */
package app.menu2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Section(@SerializedName("id")
              val sectionId: String?,
              @SerializedName("name")
              var sectionName: String?,
              @SerializedName("articles")
              val articles: List<Article>?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Category2 calls this method directly while writing its own parcel, so the field order here
     * is also part of the category layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sectionId)
            writeString(sectionName)
            if (articles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(articles.size)
                // Each article writes its four strings inline, and reading relies on Article's
                // creator consuming exactly those four.
                articles.forEach { article -> article.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = SectionCreator()

        class SectionCreator : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel) = Section(
                    parcel.readString(),
                    parcel.readString(),
                    with(parcel) {
                        // A leading 0 marks a null list, otherwise the size and the items follow
                        when (readInt()) {
                            0 -> null
                            else -> {
                                // Example: flag 1 and size 3 produce three Article reads. A size
                                // out of step with the writer would misalign every later field.
                                val size = readInt()
                                ArrayList<Article>(size).apply {
                                    for (i in 0 until size) {
                                        add(Article.Companion.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<Section>(size)
        }
    }
}
