/*
 * Holds one notification's title, text, creation time and seen flag as LiveData set by attach. A
 * click on an unread notification is reported through the supplied callback. The firstText,
 * secondText, thirdText and clickAction aliases return these same objects for the card binding.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import actions.ClickAction
import app.data.model.DataListItem
import app.resources.ResourceProvider
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification

internal class PageViewModel(
    override val data: Notification,
    private val androidProvider: ResourceProvider,
    private val onClickNotification: (notificationId: Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") private val onClickDeeplink: (link: Link, notificationId: Long?) -> Unit
) : DataListItem {

    @Suppress("HasPlatformType")
    val title = MutableLiveData<String>()

    @Suppress("HasPlatformType")
    val text = MutableLiveData<String>()

    @Suppress("HasPlatformType")
    val createdAt = MutableLiveData<String>()

    @Suppress("HasPlatformType")
    private val seen = MutableLiveData<Boolean>()

    // The card binding reads the texts in this order, and onClick as its click action.
    val firstText get() = title
    val secondText get() = text
    val thirdText get() = createdAt
    val clickAction get() = onClick

    // Only unread notifications are reported as clicked
    val onClick: ClickAction = ClickAction {
        if (data.seen == false)
            // A null id is reported as 0.
            onClickNotification(data.id ?: 0)
    }

    override fun attach() {
        title.setValue(data.title)
        // The raw createdAt string is shown unformatted.
        createdAt.setValue(data.createdAt)
        // Stores the seen value as given, which may be null.
        seen.setValue(data.seen)
        text.setValue(data.text)
    }

    override fun dispose() = Unit
}
