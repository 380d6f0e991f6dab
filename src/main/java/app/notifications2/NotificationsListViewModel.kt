/*
 * Builds the notification list and turns a row click into a claim event. The owner sets
 * notifications, then calls attach, which emits them so itemsStream maps each one to a
 * NotificationItemViewModel sharing one click callback. A click looks up the notification by id,
 * sends its lite form on claimStream when found, and logs an analytics event either way.
 */
package app.notifications2

import app.analytics.Analytics
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import app.controllers.SessionManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.resources.ResourceProvider

class NotificationsListViewModel(private val androidProvider: ResourceProvider, private val profileController: SessionManager) : AttachableViewModel {

    val claimStream: Observable<Notification.NotificationLite>
        get() = claimSubject.hide()

    private val items: MutableList<DataListItem> = mutableListOf()

    private val notificationsSubject = BehaviorSubject.create<List<Notification>>()

    /**
     * Replays the last opened claim to any new subscriber, so a screen that subscribes late still
     * receives it.
     */
    private val claimSubject = BehaviorSubject.create<Notification.NotificationLite>()

    private val disposables = CompositeDisposable()

    /**
     * One lambda is shared by every row, and each call routes back into openNotification with the
     * clicked id.
     */
    private val onClickNotification: (Long) -> Unit = { openNotification(it) }

    /**
     * It must be assigned before attach. The lookup in openNotification also searches this list,
     * so it must still hold the rows that were shown.
     */
    var notifications: List<Notification> = listOf()

    /**
     * Each emission builds a new set of row view models. Rows from earlier emissions are not
     * reused.
     */
    val itemsStream: Observable<List<AttachableViewModel>> = notificationsSubject.map { buildItems(it) }

    private fun buildItems(items: List<Notification>): List<DataListItem> {
        return items.map {
            val itemViewModel = NotificationItemViewModel(
                it,
                androidProvider,
                onClickNotification = onClickNotification,
                profileController = profileController
            )
            itemViewModel
        }
    }

    private fun openNotification(id: Long) {
        // If several notifications share the id, the first one wins. If none matches, lite is
        // null, nothing is emitted, and the analytics call still runs.
        val notification = notifications.filter { it.id == id }.firstOrNull()
        val lite = notification?.toLite()
        if (lite != null)
            claimSubject.onNext(lite)

        trackOpenEvent(lite)
    }

    fun trackOpenEvent(lite: Notification.NotificationLite?) {
        // With a null lite, PARTNER_ID becomes "0" and DEFECT_TYPE_ALERT becomes an empty string.
        // STORE_ID and ALERT_ID become the text "null", because toString on a null value gives
        // "null".
        val params = hashMapOf(
            "PARTNER_ID" to (lite?.partnerId ?: 0L).toString(),
            "STORE_ID" to (lite?.storeId).toString(),
            "ALERT_ID" to (lite?.id).toString(),
            "DEFECT_TYPE_ALERT" to (lite?.createdBy ?: ""),
            "ACTION" to "open_notification",
            "TURN_OFF_TIME" to "",
            "SOLUTION_TYPE" to "",
            "SOLUTION_OPEN_BOX" to ""
        )
        Analytics.logEvent("DEFECT_ALERT", params)
    }

    override fun attach() {
        notificationsSubject.onNext(notifications)
    }

    override fun dispose() {
        // clear disposes any tracked subscriptions but leaves the container usable for later
        // additions.
        disposables.clear()
    }
}
