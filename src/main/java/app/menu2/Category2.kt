/*
 * A menu category holding sections, read by Gson and parcelled by hand. The writer emits the name,
 * a presence flag for the section list, then the list size and each section in place.
 * CategoryCreator reads these back in the same order through Section's creator.
 */
package app.menu2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Category2(@SerializedName("name")
                var categoryName: String? = "",
                @SerializedName("sections")
                val sections: List<Section>? = emptyList()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(categoryName)
            // Example: two sections write the name, 1, 2, then the fields of both sections. A null
            // list writes only the name and 0.
            if (sections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sections.size)
                // Each section writes its own fields in place, so reading must make exactly size
                // Section reads.
                sections.forEach { section ->
                    section.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = CategoryCreator()

        class CategoryCreator : Parcelable.Creator<Category2> {
            override fun createFromParcel(parcel: Parcel) = Category2(
                    parcel.readString(),
                    with(parcel) {
                        // A leading 0 marks a null list, otherwise the size and the items follow
                        when (readInt()) {
                            0 -> null
                            else -> {
                                val size = readInt()
                                // The list is presized to the count read, and a count of 0 gives a
                                // non-null empty list.
                                ArrayList<Section>(size).apply {
                                    for (i in 0 until size) {
                                        add(Section.Companion.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<Category2>(size)
        }
    }

}
