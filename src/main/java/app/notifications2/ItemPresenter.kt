/*
 * Presents one notification link as a list item: attach capitalizes the first character of its
 * text into LiveData, and onClick passes the link with its notification id to the stored callback.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.notifications.model.Link

class ItemPresenter : DataListItem {
    private lateinit var link: Link
    private var notificationId: Long? = null
    private lateinit var onClickLink: ((link: Link, notificationId: Long?) -> Unit)
    var text: MutableLiveData<String> = MutableLiveData()
        private set

    override fun attach() {
        text.setValue(data.text?.let { it.replaceFirstChar(Char::titlecase) })
    }

    override val data: Link get() = link

    override fun dispose() = Unit

    fun onClick() {
        onClickLink(data, notificationId)
    }
}
