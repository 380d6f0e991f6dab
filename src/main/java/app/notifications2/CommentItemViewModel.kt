/*
 * Presents one comment in a notification list. attach copies the Comment into LiveData fields for
 * binding, and it shows an image only when the comment carries a usable URL.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.presentation.screens.notifications.model.Comment
import app.data.model.DataListItem
import app.resources.isValidUrl

class CommentItemViewModel(override val data: Comment) : DataListItem {

    private val labelData = MutableLiveData<String>()

    val typeData = MutableLiveData<String>()

    val commentTextData = MutableLiveData<String>()

    val hasImageData = MutableLiveData<Boolean>()

    val imageUrlData = MutableLiveData<String>()

    private val authorData = MutableLiveData<String>()

    private val idText = MutableLiveData<String>()

    /**
     * Read-only view of idText for bindings; only attach writes it, with the comment id turned
     * into text.
     */
    val idData: MutableLiveData<String>
        get() = idText

    public override fun attach() {
        idText.setValue(data.id.toString())
        typeData.setValue(data.type)
        commentTextData.setValue(data.comment)

        // `and` is the non-short-circuit infix, so isValidUrl runs even for an empty string. Both
        // checks must pass for the image to show.
        val canRender = data.image.isNotEmpty() and isValidUrl(data.image)
        if (canRender) {
            hasImageData.setValue(true)
            imageUrlData.setValue(data.image)
        } else {
            hasImageData.setValue(false)
        }
    }

    override fun dispose() {
    }
}
