/*
 * Presents one notification row. attach copies the Notification into LiveData fields, looks up the
 * store name and the multi-store flag in the session profile, and marks grounded defects. A click
 * sends the notification id back through the callback the list supplied.
 */
package app.notifications2

import actions.ClickAction
import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.resources.ResourceProvider

class NotificationItemViewModel(override val data: Notification, private val androidProvider: ResourceProvider, private val onClickNotification: (Long) -> Unit, private val profileController: SessionManager) : DataListItem {

    val titleData = MutableLiveData<String>()

    val createdAtData = MutableLiveData<String>()

    val storeNameData = MutableLiveData<String>()

    val textData = MutableLiveData<String>()

    val imageData = MutableLiveData<String>()

    val seenData = MutableLiveData<Boolean>()

    private val flagData = MutableLiveData<Boolean>()

    val multiStoreData: MutableLiveData<Boolean>
        get() = isMultiStoreData

    val groundedData: MutableLiveData<Boolean>
        get() = isGroundedData

    private val isGroundedData = MutableLiveData<Boolean>()

    private val isMultiStoreData = MutableLiveData<Boolean>()

    private val isMultiStoreFlagData = MutableLiveData<Boolean>()

    /**
     * The row binding triggers this wrapper, which forwards to invokeClick.
     */
    val clickAction = ClickAction {
        invokeClick()
    }

    override fun attach() {
        titleData.setValue(data.title)
        createdAtData.setValue(data.createdAt)
        seenData.setValue(data.seen)
        textData.setValue(data.text)
        imageData.setValue(data.image)
        // resolveStoreName must run before the next line because it is what fills
        // isMultiStoreFlagData. If the order is swapped, multiStoreData receives a stale or null
        // value.
        storeNameData.setValue(resolveStoreName())
        // The multi-store value is taken from the profile's store count.
        isMultiStoreData.setValue(isMultiStoreFlagData.value)
        isGroundedData.setValue((data.createdBy.isGrounded()))
    }

    override fun dispose() {

    }

    /**
     * Only the exact creator "DEFECT_GROUNDED" counts as grounded; null and every other value give
     * false.
     */
    private fun String?.isGrounded(): Boolean {
        return when (this) {
            "DEFECT_GROUNDED" -> true
            else -> false
        }
    }

    /**
     * Matches the notification's partnerId against the profile's store ids and returns the first
     * match's name, or an empty name when none matches. With two stores in the profile, the
     * multi-store flag becomes true; with one or none, it is false.
     */
    private fun resolveStoreName(): String {
        val myProfile = profileController.getProfile()
        val stores = myProfile.stores
        isMultiStoreFlagData.setValue(stores.size > 1)

        return stores.find {
            it?.id == data.partnerId
        }?.name ?: ""
    }

    private fun invokeClick() {
        // A notification without an id reports 0 to the callback.
        onClickNotification(data.id ?: 0)
    }
}
